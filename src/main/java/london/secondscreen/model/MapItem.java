/*
 * Holds one map as received and passes it between Android components as a Parcel. The parcel
 * constructor reads the fields in exactly the order writeToParcel writes them. Each nullable
 * Double goes through writeValue and readValue so that null survives, and a presence byte comes
 * before the point list. equals and hashCode cover the same ten fields, so two maps with equal
 * content match and hash alike. MapPoint's own equality decides whether the point lists match.
 */
package london.secondscreen.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.Objects;

/**
 * A map: an overlay image laid over the given bounds, with its points.
 */
public class MapItem implements Parcelable {

    private long id;
    private String title;
    /**
     * The overlay image.
     */
    private String url;
    /**
     * Boxed, so an absent bound stays null rather than turning into 0.
     */
    private Double north;
    private Double south;
    private Double east;
    private Double west;
    /**
     * Primitive, unlike the bounds and zoom: a missing bearing reads as 0.0 and travels through
     * writeDouble, not writeValue.
     */
    private double bearing;
    private Double zoom;
    private List<MapPoint> points;

    public MapItem() {

    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public Double getNorth() {
        return north;
    }

    public Double getSouth() {
        return south;
    }

    public Double getEast() {
        return east;
    }

    public Double getWest() {
        return west;
    }

    public double getBearing() {
        return bearing;
    }

    public Double getZoom() {
        return zoom;
    }

    public List<MapPoint> getPoints() {
        return points;
    }

    public void setPoints(List<MapPoint> points) {
        this.points = points;
    }

    /**
     * Compares the content, so a map is redrawn only when something in it changed.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MapItem item = (MapItem) o;
        // Double.compare is used instead of ==, so two NaN bearings count as equal, which matches
        // the Double hashing that Objects.hash applies below; the points lists compare element by
        // element through MapPoint.equals.
        return id == item.id &&
                Double.compare(item.bearing, bearing) == 0 &&
                Objects.equals(title, item.title) &&
                Objects.equals(url, item.url) &&
                Objects.equals(north, item.north) &&
                Objects.equals(south, item.south) &&
                Objects.equals(east, item.east) &&
                Objects.equals(west, item.west) &&
                Objects.equals(zoom, item.zoom) &&
                Objects.equals(points, item.points);
    }

    @Override
    public int hashCode() {
        // Must hash the same fields that equals compares; a field added to one and not the other
        // breaks hash-based collections.
        return Objects.hash(id, title, url, north, south, east, west, bearing, zoom, points);
    }

    public static final Creator<MapItem> CREATOR = new Creator<MapItem>() {
        @Override
        public MapItem createFromParcel(Parcel in) {
            return new MapItem(in);
        }

        @Override
        public MapItem[] newArray(int size) {
            return new MapItem[size];
        }
    };

    private MapItem(Parcel in) {
        id = in.readLong();
        title = in.readString();
        url = in.readString();
        // readValue gives back null when writeValue was given null, so an absent bound survives
        // the round trip.
        north = (Double) in.readValue(Double.class.getClassLoader());
        south = (Double) in.readValue(Double.class.getClassLoader());
        east = (Double) in.readValue(Double.class.getClassLoader());
        west = (Double) in.readValue(Double.class.getClassLoader());
        bearing = in.readDouble();
        zoom = (Double) in.readValue(Double.class.getClassLoader());
        // A zero flag means writeToParcel had no list, so points stays null rather than empty.
        if (in.readByte() != 0) {
            points = in.createTypedArrayList(MapPoint.CREATOR);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here must match the read order in the parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(title);
        dest.writeString(url);
        dest.writeValue(north);
        dest.writeValue(south);
        dest.writeValue(east);
        dest.writeValue(west);
        dest.writeDouble(bearing);
        dest.writeValue(zoom);
        // The presence flag goes first so that the constructor knows whether a typed list follows.
        dest.writeByte((byte) (points != null ? 1 : 0));
        if (points != null) {
            dest.writeTypedList(points);
        }
    }
}
