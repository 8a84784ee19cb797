/*
 * Holds one post for display and lets data-binding views follow its counters and like state. It
 * extends BaseObservable, and the comment count, like count and liked flag have @Bindable getters.
 * Their setters call notifyPropertyChanged with the matching BR id, so bound views refresh when
 * these values change in place. The other fields have getters only.
 */
package london.secondscreen.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.ObservableField;

import london.secondscreen.BR;

public class Post extends BaseObservable {

    private long id;
    private long date;
    private String text;
    private String userName;
    private String fullName;
    private String userPhoto;
    private boolean verified;
    private String photoFile;
    private String thumbnail;
    private String videoFile;
    /**
     * Boxed, so it can be null, unlike the counters.
     */
    private Long galleryId;
    private long numberOfComments;
    private long numberOfLikes;
    private long viewCount;
    private boolean liked;

    /**
     * True while a request about this post runs; never sent or stored.
     */
    public transient ObservableField<Boolean> mIsLoading = new ObservableField<>(false);

    public Post() {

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

    public String getPhotoFile() {
        return photoFile;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getVideoFile() {
        return videoFile;
    }

    public Long getGalleryId() {
        return galleryId;
    }

    @Bindable
    public long getNumberOfComments() {
        return numberOfComments;
    }

    public void setNumberOfComments(long numberOfComments) {
        this.numberOfComments = numberOfComments;
        notifyPropertyChanged(BR.numberOfComments);
    }

    @Bindable
    public long getNumberOfLikes() {
        return numberOfLikes;
    }

    public void setNumberOfLikes(long numberOfLikes) {
        this.numberOfLikes = numberOfLikes;
        notifyPropertyChanged(BR.numberOfLikes);
    }

    /**
     * Bindable, but nothing in this class sends a change notification for it.
     */
    @Bindable
    public long getViewCount() {
        return viewCount;
    }

    @Bindable
    public boolean isLiked() {
        return liked;
    }

    /**
     * Only the flag changes here; numberOfLikes is updated by a separate call to setNumberOfLikes.
     */
    public void setLiked(boolean liked) {
        this.liked = liked;
        notifyPropertyChanged(BR.liked);
    }
}
