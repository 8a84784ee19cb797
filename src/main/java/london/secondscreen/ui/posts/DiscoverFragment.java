package london.secondscreen.ui.posts;

import android.os.Bundle;

import london.secondscreen.viewmodel.posts.PostsFragmentViewModel;

/**
 * The discover feed: posts with a photo or a video, the most liked first. It is injected as a
 * PostsFragment.
 */
public class DiscoverFragment extends PostsFragment {

    @Override
    protected int getFeed(Bundle args) {
        return PostsFragmentViewModel.FEED_DISCOVER;
    }
}
