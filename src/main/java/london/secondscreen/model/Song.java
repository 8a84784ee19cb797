package london.secondscreen.model;

import android.databinding.ObservableField;

public class Song {

    private long id;
    /**
     * The poll or the event the song belongs to.
     */
    private long parentId;
    private String title;
    private String subTitle;
    private String photoImage;
    /**
     * Stream URL, for the music player.
     */
    private String url;
    private boolean liked;
    private long numberOfLikes;

    /**
     * True while a vote for this song runs; never sent or stored.
     */
    public transient ObservableField<Boolean> mIsLoading = new ObservableField<>(false);

    public Song() {

    }

    public long getId() {
        return id;
    }

    public long getParentId() {
        return parentId;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getPhotoImage() {
        return photoImage;
    }

    public String getUrl() {
        return url;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public long getNumberOfLikes() {
        return numberOfLikes;
    }

    public void setNumberOfLikes(long numberOfLikes) {
        this.numberOfLikes = numberOfLikes;
    }
}
