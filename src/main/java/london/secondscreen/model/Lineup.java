/*
 * One stage set, with its day, start and finish times in epoch milliseconds and the artists
 * playing it, carried as a Parcelable. equals and hashCode cover every field, including the artist
 * list, which is compared element by element through Artist.equals. Parceling writes the scalars,
 * then a one-byte marker, then the list only when the marker is 1.
 */
package london.secondscreen.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * One set on a stage.
 */
public class Lineup implements Parcelable {

    private long id;
    private String name;
    private String image;
    /**
     * The festival day, epoch milliseconds.
     */
    private long dayDate;
    /**
     * Epoch milliseconds; shown as GMT time of day.
     */
    private long startTime;
    private long finishTime;
    private List<Artist> artists;

    public Lineup() {

    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public long getDayDate() {
        return dayDate;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getFinishTime() {
        return finishTime;
    }

    public List<Artist> getArtists() {
        return artists;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Lineup lineup = (Lineup) o;
        // The artists comparison uses List.equals, so order matters: the same artists in a
        // different order make two lineups unequal.
        return id == lineup.id &&
                dayDate == lineup.dayDate &&
                startTime == lineup.startTime &&
                finishTime == lineup.finishTime &&
                Objects.equals(name, lineup.name) &&
                Objects.equals(image, lineup.image) &&
                Objects.equals(artists, lineup.artists);
    }

    @Override
    public int hashCode() {
        // Includes the artists list, so changing an artist inside a lineup after it is stored in a
        // HashSet or used as a map key would move its hash.
        return Objects.hash(id, name, image, dayDate, startTime, finishTime, artists);
    }

    public static final Creator<Lineup> CREATOR = new Creator<Lineup>() {
        @Override
        public Lineup createFromParcel(Parcel in) {
            return new Lineup(in);
        }

        @Override
        public Lineup[] newArray(int size) {
            return new Lineup[size];
        }
    };

    /**
     * Each read mirrors writeToParcel field for field, including the marker byte before the list.
     */
    private Lineup(Parcel in) {
        id = in.readLong();
        name = in.readString();
        image = in.readString();
        dayDate = in.readLong();
        startTime = in.readLong();
        finishTime = in.readLong();
        // A marker of 0 leaves artists null. A marker of 1 with zero entries gives an empty list,
        // so null and empty remain distinct after the round trip.
        if (in.readByte() != 0) {
            artists = new ArrayList<>();
            in.readTypedList(artists, Artist.CREATOR);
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
        dest.writeString(name);
        dest.writeString(image);
        dest.writeLong(dayDate);
        dest.writeLong(startTime);
        dest.writeLong(finishTime);
        // The marker is written because writeTypedList alone would not let the reader tell a null
        // list from an empty one.
        dest.writeByte((byte) (artists != null ? 1 : 0));
        if (artists != null) {
            dest.writeTypedList(artists);
        }
    }
}
