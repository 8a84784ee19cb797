package london.secondscreen.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class AppMenu implements Parcelable {

    public String title;
    public String content;
    public String icon;
    public String svg;
    public AppMenuLayout layout;
    public boolean player;
    public int numberOfItems;
    public AppMenuConfig android;
    public ArrayList<AppMenu> items;
    public ArrayList<AppMenuContact> contacts;

    public AppMenu() {

    }

    public static final Creator<AppMenu> CREATOR = new Creator<AppMenu>() {
        @Override
        public AppMenu createFromParcel(Parcel in) {
            return new AppMenu(in);
        }

        @Override
        public AppMenu[] newArray(int size) {
            return new AppMenu[size];
        }
    };

    /**
     * Reads only title, content, icon and svg, in the order writeToParcel writes them; every other
     * field comes back at its default after a parcel round trip.
     */
    private AppMenu(Parcel in) {
        this.title = in.readString();
        this.content = in.readString();
        this.icon = in.readString();
        this.svg = in.readString();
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
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.icon);
        dest.writeString(this.svg);
    }
}
