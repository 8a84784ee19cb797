package london.secondscreen.viewmodel.posts;

import london.secondscreen.viewmodel.IView;

/**
 * View of the post composer: told to rebuild its options menu when the post becomes sendable or
 * stops being so.
 */
public interface CreatePostFragmentView extends IView {
    void invalidateOptionsMenu();
}
