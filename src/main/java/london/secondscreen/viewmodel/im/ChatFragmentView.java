/*
 * Marker view contract for the chat list, adding nothing to ItemsFragmentView.
 */
package london.secondscreen.viewmodel.im;

import london.secondscreen.viewmodel.ItemsFragmentView;

public interface ChatFragmentView extends ItemsFragmentView {
}
