package london.secondscreen.ui.im;

import android.content.Context;

import london.secondscreen.model.IMChat;

/**
 * Texts of the chat list rows.
 */
public class ChatUtils {

    /**
     * The chat's title, or null without a chat. The row sets its font (bold while unread) itself.
     */
    public static CharSequence getChatTitle(IMChat chat, Context context) {
        return chat == null ? null : chat.getChatTitle();
    }
}
