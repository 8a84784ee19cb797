/*
 * One queued post, stored as JSON by PostingService; a non-null postId marks an edit rather than a
 * new post.
 */
package london.secondscreen.services.posting;

public class PendingPost {
    public long timeStamp;
    public String photoFile;
    public String videoPath;
    public String videoThumbnailPath;
    public String text;
    public Long eventId;
    public Long postId;
    public String uid;
    public boolean deleteFile;
}
