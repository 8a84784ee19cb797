/*
 * Holds one stage with its lineups and passes it between components as a Parcel. The parcel
 * constructor reads id, title and photo file in the order writeToParcel writes them. It then reads
 * the lineup list, through Lineup.CREATOR, only if a presence byte says one follows. equals and
 * hashCode both include the lineups, so their results depend on Lineup's own equality.
 */
package london.secondscreen.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Objects;

public class Stage implements Parcelable {

    private long id;
    private String title;
    private String photoFile;
    /**
     * Declared as ArrayList, the type that createTypedArrayList returns.
     */
    private ArrayList<Lineup> lineups;

    public Stage() {

    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPhotoFile() {
        return photoFile;
    }

    public ArrayList<Lineup> getLineups() {
        return lineups;
    }

    public void setLineups(ArrayList<Lineup> lineups) {
        this.lineups = lineups;
    }

    /**
     * Compares the content, lineups included.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Stage stage = (Stage) o;
        return id == stage.id &&
                Objects.equals(title, stage.title) &&
                Objects.equals(photoFile, stage.photoFile) &&
                Objects.equals(lineups, stage.lineups);
    }

    /**
     * Folds in the content, lineups included, so a changed lineup gives another hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, title, photoFile, lineups);
    }

    public static final Creator<Stage> CREATOR = new Creator<Stage>() {
        @Override
        public Stage createFromParcel(Parcel in) {
            return new Stage(in);
        }

        @Override
        public Stage[] newArray(int size) {
            return new Stage[size];
        }
    };

    private Stage(Parcel in) {
        id = in.readLong();
        title = in.readString();
        photoFile = in.readString();
        // A zero flag leaves lineups null rather than empty.
        if (in.readByte() != 0) {
            lineups = in.createTypedArrayList(Lineup.CREATOR);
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
        dest.writeString(photoFile);
        // The presence flag goes first so that the constructor can tell whether a typed list
        // follows.
        dest.writeByte((byte) (lineups != null ? 1 : 0));
        if (lineups != null) {
            dest.writeTypedList(lineups);
        }
    }
}
