/*
 * Chat list entry with a title, photo and unread count. getMessages is @Bindable, but no setter
 * here sends a change notification.
 */
package london.secondscreen.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

public class IMChat extends BaseObservable {

    private long id;
    private String chatTitle;
    private String chatPhoto;
    /**
     * The number of unread messages.
     */
    private long messages;

    public IMChat() {

    }

    public long getId() {
        return id;
    }

    public String getChatTitle() {
        return chatTitle;
    }

    public String getChatPhoto() {
        return chatPhoto;
    }

    @Bindable
    public long getMessages() {
        return messages;
    }
}
