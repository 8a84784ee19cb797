package london.secondscreen.ui.events;

import android.content.Context;

import london.secondscreen.R;
import london.secondscreen.model.Event;

/**
 * Texts of the event rows.
 */
public class EventUtils {

    /**
     * How many follow (track) the event, or null without an event.
     */
    public static String rsvp(Event event) {
        return event == null ? null : String.valueOf(event.getNumberOfFollowers());
    }

    /**
     * The label of the track button: "following" once the user follows the event, else "follow".
     */
    public static CharSequence rsvpButton(Context context, Event event) {
        return context.getString(event != null && event.isFollowing() ? R.string.following : R.string.follow);
    }
}
