/*
 * Read-only holder for one notification: its fields have getters but no setters, so code using it
 * only reads the values it was built with.
 */
package london.secondscreen.model;

public class Notification {

    private long id;
    private long date;
    private NotificationType type;
    private String userName;
    private String fullName;
    private String userPhoto;
    private String image;
    private String message;
    /**
     * "post" or "lineup", with the id of that item; null for other notifications.
     */
    private String shareableType;
    /**
     * Paired with shareableType; it is kept as a String even though it names an id.
     */
    private String shareableId;
    /**
     * Boxed, so it can be null, unlike id and date.
     */
    private Long chatId;

    public Notification() {

    }

    public long getId() {
        return id;
    }

    public long getDate() {
        return date;
    }

    public NotificationType getType() {
        return type;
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

    public String getImage() {
        return image;
    }

    public String getMessage() {
        return message;
    }

    public String getShareableType() {
        return shareableType;
    }

    public String getShareableId() {
        return shareableId;
    }

    public Long getChatId() {
        return chatId;
    }
}
