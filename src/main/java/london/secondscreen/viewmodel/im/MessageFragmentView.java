/*
 * View contract for the message list, which can also be told that an item was inserted at a given
 * position.
 */
package london.secondscreen.viewmodel.im;

import london.secondscreen.viewmodel.ItemsFragmentView;

public interface MessageFragmentView extends ItemsFragmentView {
    void notifyItemsAdded(int startPosition);
}
