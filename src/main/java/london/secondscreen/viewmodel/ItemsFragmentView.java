package london.secondscreen.viewmodel;

/**
 * View of a paged list: told when the whole list changed or when a page was appended.
 */
public interface ItemsFragmentView extends IView {
    void notifyItemsChanged();
    void notifyItemsAdded(int position, int itemCount);
}
