package london.secondscreen.viewmodel.events;

import london.secondscreen.viewmodel.ItemsFragmentView;

/**
 * View of the votes list; besides whole-list and page changes it is told which rows a vote
 * changed.
 */
public interface VotesFragmentView extends ItemsFragmentView {
    void notifyItemsChanged(int positionStart, int itemCount);
}
