/*
 * Holds one user's profile, passes it between components as a Parcel, and lets bound views follow
 * the cover image and the blocked and following state. The parcel constructor reads the fields in
 * exactly the order writeToParcel writes them. That order is the strings, then the three booleans
 * as bytes, then the counters, then the nullable Boolean and Integer values through writeValue and
 * readValue so that null survives. The @Bindable getters pair with setters that call
 * notifyPropertyChanged, while the email choices have plain setters with no notification.
 * UserPreferences also stores this object as Gson JSON.
 */
package london.secondscreen.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.ObservableField;
import android.os.Parcel;
import android.os.Parcelable;

import london.secondscreen.BR;

public class User extends BaseObservable implements Parcelable {

    private long id;
    private String userName;
    private String firstName;
    private String lastName;
    private String fullName;
    private String email;
    private String photoImage;
    private String coverImage;
    private String bio;
    private String city;
    private String textProperties;
    private boolean verified;
    private boolean blocked;
    private boolean following;
    private long numberOfFollowers;
    private long numberOfFollowing;
    /**
     * Boxed, so null means "not chosen", which is distinct from false.
     */
    private Boolean receiveClientEmails;
    private Boolean receiveSecondScreenEmails;
    /**
     * One of the {@link UserGenre} values, or null.
     */
    private String gender;
    /**
     * Boxed, so each part of the birth date can be missing on its own.
     */
    private Integer dayOfBirth;
    /**
     * 1 to 12.
     */
    private Integer monthOfBirth;
    private Integer yearOfBirth;
    /**
     * ISO 3166 country code.
     */
    private String country;

    /**
     * True while a request about this user runs; never sent or stored.
     */
    public transient ObservableField<Boolean> processing = new ObservableField<>(false);

    public User() {

    }

    public long getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getFullName() {
        return fullName;
    }

    public String getEmail() {
        return email;
    }

    public String getPhotoImage() {
        return photoImage;
    }

    @Bindable
    public String getCoverImage() {
        return coverImage;
    }

    /**
     * Without notifyPropertyChanged, a bound view would keep showing the old cover image.
     */
    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
        notifyPropertyChanged(BR.coverImage);
    }

    public String getBio() {
        return bio;
    }

    public String getCity() {
        return city;
    }

    public String getTextProperties() {
        return textProperties;
    }

    public boolean isVerified() {
        return verified;
    }

    @Bindable
    public boolean isBlocked() {
        return blocked;
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
        notifyPropertyChanged(BR.blocked);
    }

    @Bindable
    public boolean isFollowing() {
        return following;
    }

    public void setFollowing(boolean following) {
        this.following = following;
        notifyPropertyChanged(BR.following);
    }

    public long getNumberOfFollowers() {
        return numberOfFollowers;
    }

    public long getNumberOfFollowing() {
        return numberOfFollowing;
    }

    public Boolean getReceiveClientEmails() {
        return receiveClientEmails;
    }

    public Boolean getReceiveSecondScreenEmails() {
        return receiveSecondScreenEmails;
    }

    public void setReceiveClientEmails(Boolean receiveClientEmails) {
        this.receiveClientEmails = receiveClientEmails;
    }

    public void setReceiveSecondScreenEmails(Boolean receiveSecondScreenEmails) {
        this.receiveSecondScreenEmails = receiveSecondScreenEmails;
    }

    public String getGender() {
        return gender;
    }

    public Integer getDayOfBirth() {
        return dayOfBirth;
    }

    public Integer getMonthOfBirth() {
        return monthOfBirth;
    }

    public Integer getYearOfBirth() {
        return yearOfBirth;
    }

    public String getCountry() {
        return country;
    }

    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    /**
     * Field initializers still run in this constructor, so processing starts as a new false
     * ObservableField; it is never in the parcel.
     */
    private User(Parcel in) {
        id = in.readLong();
        userName = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        fullName = in.readString();
        email = in.readString();
        photoImage = in.readString();
        coverImage = in.readString();
        bio = in.readString();
        city = in.readString();
        textProperties = in.readString();
        // Each boolean travels as one byte, and any nonzero byte reads as true.
        verified = in.readByte() != 0;
        blocked = in.readByte() != 0;
        following = in.readByte() != 0;
        numberOfFollowers = in.readLong();
        numberOfFollowing = in.readLong();
        // null comes back when null was written, so an unset email choice stays unset instead of
        // becoming false.
        receiveClientEmails = (Boolean) in.readValue(Boolean.class.getClassLoader());
        receiveSecondScreenEmails = (Boolean) in.readValue(Boolean.class.getClassLoader());
        gender = in.readString();
        // The birth date parts work the same way: a user with only a year stored gets a null day
        // and a null month back.
        dayOfBirth = (Integer) in.readValue(Integer.class.getClassLoader());
        monthOfBirth = (Integer) in.readValue(Integer.class.getClassLoader());
        yearOfBirth = (Integer) in.readValue(Integer.class.getClassLoader());
        country = in.readString();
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
        dest.writeString(userName);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(fullName);
        dest.writeString(email);
        dest.writeString(photoImage);
        dest.writeString(coverImage);
        dest.writeString(bio);
        dest.writeString(city);
        dest.writeString(textProperties);
        // Writes 1 or 0 per flag, in the order the constructor reads them: verified, blocked,
        // following.
        dest.writeByte((byte) (verified ? 1 : 0));
        dest.writeByte((byte) (blocked ? 1 : 0));
        dest.writeByte((byte) (following ? 1 : 0));
        dest.writeLong(numberOfFollowers);
        dest.writeLong(numberOfFollowing);
        dest.writeValue(receiveClientEmails);
        dest.writeValue(receiveSecondScreenEmails);
        dest.writeString(gender);
        dest.writeValue(dayOfBirth);
        dest.writeValue(monthOfBirth);
        dest.writeValue(yearOfBirth);
        dest.writeString(country);
    }
}
