/*
 * Parcelable contact entry with a title, subtitle and link. writeToParcel writes the three strings
 * in order, and the private parcel constructor reached through CREATOR reads them back in that
 * same order.
 */
package london.secondscreen.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AppMenuContact implements Parcelable {

    public String title;
    public String subTitle;
    /**
     * A tel:, mailto: or web URL.
     */
    public String link;

    public AppMenuContact() {

    }

    public static final Creator<AppMenuContact> CREATOR = new Creator<AppMenuContact>() {
        @Override
        public AppMenuContact createFromParcel(Parcel in) {
            return new AppMenuContact(in);
        }

        @Override
        public AppMenuContact[] newArray(int size) {
            return new AppMenuContact[size];
        }
    };

    /**
     * The read order must match writeToParcel. Null strings survive the round trip, since Parcel
     * strings can carry null.
     */
    private AppMenuContact(Parcel in) {
        this.title = in.readString();
        this.subTitle = in.readString();
        this.link = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.subTitle);
        dest.writeString(this.link);
    }
}
