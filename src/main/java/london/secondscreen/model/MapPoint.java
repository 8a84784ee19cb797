/*
 * Describes one marked place and passes it between components as a Parcel, as an element of
 * MapItem's point list. The parcel constructor reads the fields in the same order writeToParcel
 * writes them: coordinates as plain doubles, then the stage ids as an optional list behind a
 * presence byte. equals and hashCode cover all eight fields, which lets MapItem's list comparison
 * recognise an unchanged map.
 */
package london.secondscreen.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A place marked on a map.
 */
public class MapPoint implements Parcelable {

    private String title;
    private String desc;
    private String image;
    private String image_main;
    private String url;
    /**
     * Primitives, so an absent coordinate becomes 0.0, not null.
     */
    private double latitude;
    private double longitude;
    /**
     * Ids of the stages at this place, or null.
     */
    private List<Long> stages;

    public MapPoint() {

    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getImage() {
        return image;
    }

    public String getImage_main() {
        return image_main;
    }

    public String getUrl() {
        return url;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public List<Long> getStages() {
        return stages;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MapPoint point = (MapPoint) o;
        // Double.compare treats two NaN values as equal and 0.0 as different from -0.0, which
        // keeps equals consistent with the Double hashing inside Objects.hash.
        return Double.compare(point.latitude, latitude) == 0 &&
                Double.compare(point.longitude, longitude) == 0 &&
                Objects.equals(title, point.title) &&
                Objects.equals(desc, point.desc) &&
                Objects.equals(image, point.image) &&
                Objects.equals(image_main, point.image_main) &&
                Objects.equals(url, point.url) &&
                Objects.equals(stages, point.stages);
    }

    @Override
    public int hashCode() {
        // Covers the same fields as equals; stage lists with equal ids in the same order hash
        // alike.
        return Objects.hash(title, desc, image, image_main, url, latitude, longitude, stages);
    }

    public static final Creator<MapPoint> CREATOR = new Creator<MapPoint>() {
        @Override
        public MapPoint createFromParcel(Parcel in) {
            return new MapPoint(in);
        }

        @Override
        public MapPoint[] newArray(int size) {
            return new MapPoint[size];
        }
    };

    private MapPoint(Parcel in) {
        title = in.readString();
        desc = in.readString();
        image = in.readString();
        image_main = in.readString();
        url = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        // A zero flag leaves stages null, which keeps null distinct from an empty list.
        if (in.readByte() != 0) {
            // readList fills an existing list, so one is created first; the Long class loader
            // resolves the boxed ids.
            stages = new ArrayList<>();
            in.readList(stages, Long.class.getClassLoader());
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
        dest.writeString(title);
        dest.writeString(desc);
        dest.writeString(image);
        dest.writeString(image_main);
        dest.writeString(url);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        // The flag goes first so that the constructor knows whether readList has anything to read.
        dest.writeByte((byte) (stages != null ? 1 : 0));
        if (stages != null) {
            dest.writeList(stages);
        }
    }
}
