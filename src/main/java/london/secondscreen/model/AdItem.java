/*
 * Read-only holder for an advertisement. Its fields are private and have only getters, so an
 * instance built with the empty constructor keeps the defaults (0, false, null) unless something
 * fills its fields reflectively.
 */
package london.secondscreen.model;

/**
 * An advertisement shown among the posts.
 */
public class AdItem {

    private long id;
    private String userName;
    private String userPhoto;
    private boolean verified;
    private String text;
    private String photoFile;
    private String videoFile;
    private String thumbnail;
    /**
     * Where a tap on the ad leads.
     */
    private String url;

    /**
     * The no-argument constructor lets reflection-based mappers create an instance before they set
     * its fields.
     */
    public AdItem() {

    }

    public long getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public boolean isVerified() {
        return verified;
    }

    public String getText() {
        return text;
    }

    public String getPhotoFile() {
        return photoFile;
    }

    public String getVideoFile() {
        return videoFile;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getUrl() {
        return url;
    }
}
