/*
 * Read-only gallery summary with a name, photo count, cover photo, thumbnail and video file. Its
 * values come only from reflective filling, since it has no setters.
 */
package london.secondscreen.model;

public class Gallery {

    private long id;
    private String name;
    private long numberOfPhotos;
    private String photoFile;
    private String thumbnail;
    private String videoFile;

    public Gallery() {

    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long getNumberOfPhotos() {
        return numberOfPhotos;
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
}
