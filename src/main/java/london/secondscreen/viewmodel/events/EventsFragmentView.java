package london.secondscreen.viewmodel.events;

import london.secondscreen.viewmodel.ItemsFragmentView;

/**
 * View contract for the events list; it adds nothing to ItemsFragmentView.
 */
public interface EventsFragmentView extends ItemsFragmentView {
}
