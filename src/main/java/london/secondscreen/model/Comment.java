/*
 * Comment on a post whose like state is observable. Setting liked or numberOfLikes calls
 * notifyPropertyChanged with that property's BR id, so bound views redraw. The other fields have
 * only getters and keep the values they were given. mIsLoading is a separate observable flag,
 * which transient keeps out of Java serialization and out of common JSON mappers.
 */
package london.secondscreen.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.ObservableField;

import london.secondscreen.BR;

public class Comment extends BaseObservable {

    private long id;
    private long date;
    private String text;
    private String userName;
    private String fullName;
    private String userPhoto;
    private boolean verified;
    private boolean liked;
    private long numberOfLikes;

    /**
     * True while a request about this comment runs; never sent or stored.
     */
    public transient ObservableField<Boolean> mIsLoading = new ObservableField<>(false);

    public Comment() {

    }

    public long getId() {
        return id;
    }

    public long getDate() {
        return date;
    }

    public String getText() {
        return text;
    }

    public String getUserName() {
        return userName;
    }

    public String getFullName() {
        return fullName;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public boolean isVerified() {
        return verified;
    }

    @Bindable
    public boolean isLiked() {
        return liked;
    }

    /**
     * Changing the value without notifying would leave bound views showing the old like state.
     */
    public void setLiked(boolean liked) {
        this.liked = liked;
        notifyPropertyChanged(BR.liked);
    }

    @Bindable
    public long getNumberOfLikes() {
        return numberOfLikes;
    }

    /**
     * The count is not tied to liked, so callers update both when toggling a like.
     */
    public void setNumberOfLikes(long numberOfLikes) {
        this.numberOfLikes = numberOfLikes;
        notifyPropertyChanged(BR.numberOfLikes);
    }
}
