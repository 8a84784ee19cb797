/*
 * Builds the feed's view model in onCreate from the arguments, then shares its item and ad lists
 * with a PostsAdapter in onViewCreated. Scrolling near the end asks the view model for more, and
 * the view model's callbacks tell the adapter which rows changed. From onStart to onStop it binds
 * to PostingService without starting it and, through the listener, shows or hides the sending
 * card. The refresh receiver stays registered from onCreate to onDestroy and refetches the feed.
 * Taps on rows open the post, a profile, a tag feed, the likes, a video player, a gallery or an ad
 * link, and the static helpers take the fragment as a parameter so they work for any BaseFragment.
 */
package london.secondscreen.ui.posts;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.customtabs.CustomTabsIntent;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

import london.secondscreen.MyApplication;
import london.secondscreen.R;
import london.secondscreen.api.IAdvertisingApi;
import london.secondscreen.api.IEventsApi;
import london.secondscreen.api.ILikesApi;
import london.secondscreen.api.IPostApi;
import london.secondscreen.api.IUsersApi;
import london.secondscreen.databinding.FragmentPostsBinding;
import london.secondscreen.model.AdItem;
import london.secondscreen.model.Comment;
import london.secondscreen.model.Post;
import london.secondscreen.preferences.UserPreferences;
import london.secondscreen.services.posting.PostingService;
import london.secondscreen.ui.BaseFragment;
import london.secondscreen.ui.EndlessRecyclerOnScrollListener;
import london.secondscreen.ui.photo.PhotoViewActivity;
import london.secondscreen.ui.users.UserProfileActivity;
import london.secondscreen.viewmodel.IComingSoon;
import london.secondscreen.viewmodel.ItemsFragmentView;
import london.secondscreen.viewmodel.posts.PostsFragmentViewModel;

/**
 * A feed of posts. Without arguments it is the news feed (with ads while they are active);
 * "isLiveStreamsFlag" shows the live streams, "userId" one user's posts, "eventId" one event's posts
 * and "tag" the posts with that #tag. DiscoverFragment shows the discover feed.
 * The state card tells while PostingService sends my new posts; the feed reloads when a post was
 * sent or changed ("refresh_news_feeds").
 */
public class PostsFragment extends BaseFragment<PostsFragmentViewModel>
        implements ItemsFragmentView, PostsAdapter.OnClickListener, PostUtils.OnTagClickListener,
        PostingService.Listener {
    /**
     * Set by the app component early in onCreate; all of these must be in place before the view
     * model is built.
     */
    @Inject
    IPostApi mPostApi;
    @Inject
    ILikesApi mLikesApi;
    @Inject
    IUsersApi mUsersApi;
    @Inject
    IEventsApi mEventsApi;
    @Inject
    IAdvertisingApi mAdvertisingApi;
    @Inject
    UserPreferences mUserPreferences;
    @Inject
    Application mApplication;
    @Inject
    LocalBroadcastManager mLocalBroadcastManager;

    /**
     * Set in onCreateView and null before that, which showState checks.
     */
    private FragmentPostsBinding mBinding;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    private PostsAdapter mAdapter;
    /**
     * The host's coming-soon callback, set in onAttach and cleared in onDetach; a host that does
     * not implement IComingSoon leaves it null.
     */
    private IComingSoon mComingSoon;
    /**
     * Non-null only while this fragment is bound to a running PostingService and registered as its
     * listener.
     */
    private PostingService mPostingService;
    /**
     * Records whether bindService succeeded, so that onStop unbinds only what was bound.
     */
    private boolean mBound;

    /**
     * Calls fetch with true, where the first load in onViewCreated passes false.
     */
    private final BroadcastReceiver mRefreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            mViewModel.fetch(true);
        }
    };

    private final ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Only a running PostingService hands out its binder.
            if (!(service instanceof PostingService.LocalBinder)) {
                // A binder of any other type is ignored and leaves mPostingService null.
                return;
            }
            mPostingService = ((PostingService.LocalBinder) service).getService();
            // The listener is removed again in onStop.
            mPostingService.addListener(PostsFragment.this);

            // The service may already be sending when the feed appears.
            if (mPostingService.isSending()) {
                onStartSending();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // mBound stays true, so onStop still unbinds the connection.
            mPostingService = null;
            showState(null);
        }
    };

    /**
     * Each factory sets one argument key that getFeed maps to a feed; for example,
     * newUserInstance(42) gives FEED_USER with scope id 42.
     */
    public static PostsFragment newUserInstance(long userId) {
        Bundle args = new Bundle();
        args.putLong("userId", userId);

        PostsFragment fragment = new PostsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static PostsFragment newEventInstance(long eventId) {
        Bundle args = new Bundle();
        args.putLong("eventId", eventId);

        PostsFragment fragment = new PostsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static PostsFragment newTagInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);

        PostsFragment fragment = new PostsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The drawer's hosts show the coming-soon screen for an empty feed; other hosts just keep
        // the empty list.
        if (context instanceof IComingSoon) {
            mComingSoon = (IComingSoon) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that a detached host is not kept.
        mComingSoon = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((MyApplication) getContext().getApplicationContext()).getAppComponent().inject(this);

        // Missing arguments read as an empty Bundle, which getFeed maps to the news feed.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        int feed = getFeed(args);
        // Only the user and event feeds get a scope id; for every other feed it stays null.
        Long scopeId = null;
        if (feed == PostsFragmentViewModel.FEED_USER) {
            scopeId = args.getLong("userId");
        } else if (feed == PostsFragmentViewModel.FEED_EVENT) {
            scopeId = args.getLong("eventId");
        }

        // onAttach runs before onCreate, so mComingSoon already holds the host here, or null when
        // the host lacks IComingSoon.
        mViewModel = new PostsFragmentViewModel(mApplication, mUserPreferences, mPostApi, mLikesApi,
                mAdvertisingApi, mComingSoon, feed, scopeId, args.getString("tag"));
        mViewModel.attach(this);

        // New posts are written from the news feed and from an event's posts, unless the festival
        // made the app read-only.
        boolean readOnly = PreferenceManager.getDefaultSharedPreferences(getContext()).getBoolean("readOnly", false);
        // For example, a tag feed or a user's feed never gets the new-post menu, even when the app
        // is not read-only.
        setHasOptionsMenu(!readOnly && (feed == PostsFragmentViewModel.FEED_NEWS || feed == PostsFragmentViewModel.FEED_EVENT));

        mLocalBroadcastManager.registerReceiver(mRefreshReceiver, new IntentFilter(PostingService.REFRESH_NEWS_FEEDS));
    }

    /**
     * Which feed the arguments ask for.
     */
    protected int getFeed(Bundle args) {
        // The checks run in this order, so the live streams flag wins over everything, and
        // arguments holding both "userId" and "tag" give FEED_USER.
        if (args.getBoolean("isLiveStreamsFlag")) {
            return PostsFragmentViewModel.FEED_LIVE_STREAMS;
        } else if (args.containsKey("userId")) {
            return PostsFragmentViewModel.FEED_USER;
        } else if (args.containsKey("eventId")) {
            return PostsFragmentViewModel.FEED_EVENT;
        } else if (args.containsKey("tag")) {
            return PostsFragmentViewModel.FEED_TAG;
        }
        return PostsFragmentViewModel.FEED_NEWS;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_posts, container, false);
        mBinding.setViewModel(mViewModel);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mRecyclerView = mBinding.recyclerView;
        mLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter shares the view model's lists of posts and ads.
        mAdapter = new PostsAdapter(mViewModel.getItems(), mViewModel.getAds(), mViewModel.mIsLoadingMore, this, this);
        mRecyclerView.setAdapter(mAdapter);
        // The scroll listener decides when the end is near, and each time it does, the view model
        // is asked for the next page.
        mRecyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                mViewModel.fetchMore();
            }
        });

        // The stored first page shows at once, then the server's.
        mViewModel.fetch(false);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Flag 0: the feed does not start the service, it only listens while the service runs.
        mBound = getContext().bindService(new Intent(getContext(), PostingService.class), mConnection, 0);
    }

    @Override
    public void onStop() {
        super.onStop();

        // The listener is removed before unbinding, so no sending callback reaches a stopped
        // fragment.
        if (mPostingService != null) {
            mPostingService.removeListener(this);
            mPostingService = null;
        }
        if (mBound) {
            getContext().unbindService(mConnection);
            mBound = false;
        }
        // Hides the card, since sending is no longer followed while the fragment is stopped.
        showState(null);
    }

    @Override
    public void onResume() {
        super.onResume();

        reportScreen("posts");
    }

    @Override
    public void onDestroy() {
        // Paired with the registration in onCreate rather than onStop, so the feed also reloads
        // while it is off screen.
        mLocalBroadcastManager.unregisterReceiver(mRefreshReceiver);

        super.onDestroy();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.posts, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.new_post) {
            Intent intent = new Intent(getContext(), PostsActivity.class);
            intent.putExtra("type", PostsActivity.TYPE_CREATE_POST);
            intent.putExtra("title", getString(R.string.title_new_post));
            // getArguments is non-null here, because FEED_EVENT only comes from an "eventId"
            // argument; the event id then reaches CreatePostFragment among its arguments.
            if (mViewModel.getFeed() == PostsFragmentViewModel.FEED_EVENT) {
                intent.putExtra("eventId", getArguments().getLong("eventId"));
            }
            startActivity(intent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void showState(String message) {
        // A sending callback can arrive before onCreateView, when there is no binding yet to show
        // it on.
        if (mBinding == null) {
            return;
        }

        // A null message hides the card and empties its text.
        mBinding.stateView.setVisibility(message == null ? View.GONE : View.VISIBLE);
        mBinding.stateMessage.setText(message);
    }

    @Override
    public void onStartSending() {
        showState(getString(R.string.sending_posts));
    }

    /**
     * A sent post comes through the refresh broadcast; a failure is shown.
     */
    @Override
    public void onFinishSending(String error) {
        showState(null);

        if (!TextUtils.isEmpty(error)) {
            showMessage(error);
        }
    }

    @Override
    public void notifyItemsChanged() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyItemsAdded(int position, int itemCount) {
        // The new posts and the ads between them fill the rows from the first new post up to the
        // loading row.
        int row = mAdapter.getRow(position);
        // For example, with no post on top, ads present and items 5 to 9 just added to 10 items:
        // getRow(5) = 0 + 5 + 1 = 6, and getItemCount() = 10 + 2 ads + 1 = 13, so 13 - 1 - 6 = 6
        // rows are inserted (five posts and the ad at row 11).
        mAdapter.notifyItemRangeInserted(row, mAdapter.getItemCount() - 1 - row);
    }

    @Override
    public void onUserClick(String userName) {
        startActivity(UserProfileActivity.newIntent(getContext(), userName));
    }

    @Override
    public void onLikeClick(Post post) {
        mViewModel.like(post);
    }

    /**
     * Feeds show no comments.
     */
    @Override
    public void onLikeClick(Comment comment) {
    }

    @Override
    public void onLikeCounterClick(Post post) {
        showLikes(this, post);
    }

    @Override
    public void onLikeCounterClick(Comment comment) {
    }

    @Override
    public void onVideoClick(Post post) {
        playVideo(this, post);
    }

    @Override
    public void onPostGalleryClick(Post post) {
        showGallery(this, post);
    }

    @Override
    public void onPostClick(Post post) {
        // Opens the post's own page, passing only its id and a title.
        Intent intent = new Intent(getContext(), PostDetailActivity.class);
        intent.putExtra("title", getString(R.string.title_post));
        intent.putExtra("postId", post.getId());
        startActivity(intent);
    }

    @Override
    public void onAdClick(AdItem item) {
        // An ad without a link does nothing on a tap.
        if (TextUtils.isEmpty(item.getUrl())) {
            return;
        }

        // Opens the link in a Custom Tab whose toolbar uses the app's primary colour.
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        builder.build().launchUrl(getContext(), Uri.parse(item.getUrl()));
    }

    @Override
    public void onTagClick(String tag) {
        Intent intent = new Intent(getContext(), PostsActivity.class);
        intent.putExtra("type", PostsActivity.TYPE_TAG);
        // For example, a tap on "#music" opens a PostsActivity titled "#music" whose
        // PostsFragment, built by newTagInstance, shows FEED_TAG for "music".
        intent.putExtra("title", "#" + tag);
        intent.putExtra("tag", tag);
        startActivity(intent);
    }

    @Override
    public void onMentionClick(String userName) {
        // A mention opens that user's profile, as a tap on a user name does.
        onUserClick(userName);
    }

    /**
     * Lists who liked the post.
     */
    static void showLikes(BaseFragment fragment, Post post) {
        // PostsActivity turns TYPE_LIKES and this post id into a UsersFragment in MODE_LIKES.
        Intent intent = new Intent(fragment.getContext(), PostsActivity.class);
        intent.putExtra("type", PostsActivity.TYPE_LIKES);
        intent.putExtra("title", fragment.getString(R.string.title_likes));
        intent.putExtra("postId", post.getId());
        fragment.startActivity(intent);
    }

    /**
     * Plays the post's video in an app that can.
     */
    static void playVideo(BaseFragment fragment, Post post) {
        // A post without a video file does nothing.
        if (TextUtils.isEmpty(post.getVideoFile())) {
            return;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(post.getVideoFile()), "video/*");
        try {
            fragment.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // When no app can play the video, a message is shown instead of a crash.
            fragment.showMessage(fragment.getString(R.string.no_video_player));
        }
    }

    /**
     * Shows the photos of the post's gallery full screen, starting at the first.
     */
    static void showGallery(BaseFragment fragment, Post post) {
        // A post without a gallery does nothing.
        if (post.getGalleryId() == null) {
            return;
        }

        Intent intent = new Intent(fragment.getContext(), PhotoViewActivity.class);
        // The cast makes the extra a primitive long, so the id is stored with putExtra(String,
        // long).
        intent.putExtra("galleryId", (long) post.getGalleryId());
        intent.putExtra("title", fragment.getString(R.string.title_photos));
        fragment.startActivity(intent);
    }
}
