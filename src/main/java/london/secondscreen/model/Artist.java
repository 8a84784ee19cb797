/*
 * Artist profile with a name, HTML bio, photo and social or book links, carried between components
 * as a Parcelable. equals and hashCode compare all nine fields, so two artists are equal only when
 * every value matches, not just the id. Parceling writes the id as a long and then eight strings,
 * and reads them back in that same order.
 */
package london.secondscreen.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class Artist implements Parcelable {

    private long id;
    private String name;
    /**
     * HTML.
     */
    private String bio;
    private String photoFile;
    private String facebookURL;
    private String twitterURL;
    private String instagramURL;
    private String youtubeURL;
    private String bookURL;

    public Artist() {

    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getBio() {
        return bio;
    }

    public String getPhotoFile() {
        return photoFile;
    }

    public String getFacebookURL() {
        return facebookURL;
    }

    public String getTwitterURL() {
        return twitterURL;
    }

    public String getInstagramURL() {
        return instagramURL;
    }

    public String getYoutubeURL() {
        return youtubeURL;
    }

    public String getBookURL() {
        return bookURL;
    }

    /**
     * Takes the class into account, so a subclass instance is never equal to an Artist.
     * Objects.equals treats two null fields as equal. For example, two instances with id 7 but
     * different bios are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Artist artist = (Artist) o;
        return id == artist.id &&
                Objects.equals(name, artist.name) &&
                Objects.equals(bio, artist.bio) &&
                Objects.equals(photoFile, artist.photoFile) &&
                Objects.equals(facebookURL, artist.facebookURL) &&
                Objects.equals(twitterURL, artist.twitterURL) &&
                Objects.equals(instagramURL, artist.instagramURL) &&
                Objects.equals(youtubeURL, artist.youtubeURL) &&
                Objects.equals(bookURL, artist.bookURL);
    }

    @Override
    public int hashCode() {
        // Hashes the same nine fields that equals compares, which keeps equal artists in the same
        // hash bucket. This matters because Lineup's equals and hash include its artist list.
        return Objects.hash(id, name, bio, photoFile, facebookURL, twitterURL, instagramURL, youtubeURL, bookURL);
    }

    /**
     * Used by Parcel and by Lineup's readTypedList to rebuild artists.
     */
    public static final Creator<Artist> CREATOR = new Creator<Artist>() {
        @Override
        public Artist createFromParcel(Parcel in) {
            return new Artist(in);
        }

        @Override
        public Artist[] newArray(int size) {
            return new Artist[size];
        }
    };

    /**
     * Each read must line up with a write in writeToParcel. Reading in a different order would put
     * values into the wrong fields without any error.
     */
    private Artist(Parcel in) {
        id = in.readLong();
        name = in.readString();
        bio = in.readString();
        photoFile = in.readString();
        facebookURL = in.readString();
        twitterURL = in.readString();
        instagramURL = in.readString();
        youtubeURL = in.readString();
        bookURL = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so this returns 0.
        return 0;
    }

    /**
     * The write order here must match the read order in the parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(bio);
        dest.writeString(photoFile);
        dest.writeString(facebookURL);
        dest.writeString(twitterURL);
        dest.writeString(instagramURL);
        dest.writeString(youtubeURL);
        dest.writeString(bookURL);
    }
}
