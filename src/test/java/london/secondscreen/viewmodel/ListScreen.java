package london.secondscreen.viewmodel;

/**
 * A list's screen as the view models see it: counts the changes of the whole list and fails the
 * test on an error.
 */
public class ListScreen implements ItemsFragmentView {
    public int changes;

    @Override
    public void notifyItemsChanged() {
        changes++;
    }

    @Override
    public void notifyItemsAdded(int position, int itemCount) {
    }

    @Override
    public void error(Throwable throwable) {
        throw new AssertionError(throwable);
    }

    @Override
    public void showMessage(String message) {
    }
}
