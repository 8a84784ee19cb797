/*
 * Holds one menu entry, which may nest child entries of the same type and a list of contacts, and
 * carries it between Android components through a Parcel. writeToParcel and the private Parcel
 * constructor must handle the fields in exactly the same order. The nested layout and android
 * objects travel inline behind a presence byte, while items and contacts travel as typed lists.
 */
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

    /**
     * Used by the framework and by createTypedArrayList in the Parcel constructor, so each child
     * menu in items is rebuilt through this same creator, level by level.
     */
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
     * Reads the fields in the order writeToParcel writes them. A byte tells whether layout and
     * android were set.
     */
    private AppMenu(Parcel in) {
        this.title = in.readString();
        this.content = in.readString();
        this.icon = in.readString();
        this.svg = in.readString();
        if (in.readByte() != 0) {
            this.layout = new AppMenuLayout();
            this.layout.columns = in.readInt();
            this.layout.sizeRatio = in.readFloat();
        }
        this.player = in.readByte() != 0;
        this.numberOfItems = in.readInt();
        if (in.readByte() != 0) {
            this.android = new AppMenuConfig();
            this.android.fragment = in.readString();
            this.android.activity = in.readString();
        }
        // A list written as null comes back as null rather than as an empty list.
        this.items = in.createTypedArrayList(AppMenu.CREATOR);
        this.contacts = in.createTypedArrayList(AppMenuContact.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.icon);
        dest.writeString(this.svg);
        // Writes 1 or 0 so the reader knows whether columns and sizeRatio follow. Without this
        // byte, a null layout would shift every later read by the size of the missing values.
        dest.writeByte((byte) (this.layout != null ? 1 : 0));
        if (this.layout != null) {
            dest.writeInt(this.layout.columns);
            dest.writeFloat(this.layout.sizeRatio);
        }
        dest.writeByte((byte) (this.player ? 1 : 0));
        dest.writeInt(this.numberOfItems);
        dest.writeByte((byte) (this.android != null ? 1 : 0));
        if (this.android != null) {
            dest.writeString(this.android.fragment);
            dest.writeString(this.android.activity);
        }
        // Each child is written through its own writeToParcel, so a deep tree is flattened
        // recursively into the same parcel.
        dest.writeTypedList(this.items);
        dest.writeTypedList(this.contacts);
    }
}
