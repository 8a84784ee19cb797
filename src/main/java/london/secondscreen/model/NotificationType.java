package london.secondscreen.model;

/**
 * Kinds of notification a user can switch on or off; sent and stored by name.
 */
public enum NotificationType {
    FOLLOW_ME,
    COMMENT_MY_POST,
    MENTION_ME,
    LIKE_MY_POST,
    SHARED_MY_POST,
    CHAT_MESSAGE
}
