package london.secondscreen.ui.events;

import london.secondscreen.model.Event;

/**
 * The buttons of an event's detail row.
 */
public interface EventDetailClickListener {
    void onTicketsClick(Event event);

    void onTrackClick(Event event);

    void onVoteClick(Event event);
}
