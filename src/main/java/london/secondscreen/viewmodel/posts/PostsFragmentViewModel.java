package london.secondscreen.viewmodel.posts;

import android.app.Application;
import android.preference.PreferenceManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import london.secondscreen.api.IAdvertisingApi;
import london.secondscreen.api.ILikesApi;
import london.secondscreen.api.IPostApi;
import london.secondscreen.api.response.PageResponse;
import london.secondscreen.model.AdItem;
import london.secondscreen.model.Post;
import london.secondscreen.preferences.UserPreferences;
import london.secondscreen.viewmodel.IComingSoon;
import london.secondscreen.viewmodel.ItemsFragmentView;
import london.secondscreen.viewmodel.ItemsFragmentViewModel;
import london.secondscreen.viewmodel.UnauthorizedHandler;

/**
 * Paged list of posts: the news feed, the live streams, discover, or the posts of one user, one
 * event or one #tag. The news feed also carries the ads while the settings have them active.
 */
public class PostsFragmentViewModel extends ItemsFragmentViewModel<Post, ItemsFragmentView> {
    public static final int FEED_NEWS = 0;
    public static final int FEED_LIVE_STREAMS = 1;
    public static final int FEED_DISCOVER = 2;
    public static final int FEED_USER = 3;
    public static final int FEED_EVENT = 4;
    public static final int FEED_TAG = 5;

    private final ArrayList<AdItem> mAds = new ArrayList<>();

    private final IPostApi mPostApi;
    private final ILikesApi mLikesApi;
    private final IAdvertisingApi mAdvertisingApi;
    private final int mFeed;
    /**
     * The user's id for FEED_USER, the event's id for FEED_EVENT.
     */
    private final Long mScopeId;
    private final String mTag;

    public PostsFragmentViewModel(Application application, UserPreferences preferences, IPostApi postApi, ILikesApi likesApi, IAdvertisingApi advertisingApi, IComingSoon comingSoon, int feed, Long scopeId, String tag) {
        super(application, preferences, comingSoon);

        mPostApi = postApi;
        mLikesApi = likesApi;
        mAdvertisingApi = advertisingApi;
        mFeed = feed;
        mScopeId = scopeId;
        mTag = tag;
    }

    public ArrayList<AdItem> getAds() {
        return mAds;
    }

    public int getFeed() {
        return mFeed;
    }

    @Override
    public String getStoreName() {
        // Only the drawer's feeds keep their first page for offline use.
        switch (mFeed) {
            case FEED_NEWS:
                return "posts";
            case FEED_LIVE_STREAMS:
                return "live_streams";
            case FEED_DISCOVER:
                return "discover";
            default:
                return null;
        }
    }

    @Override
    public Class<Post> getModelClass() {
        return Post.class;
    }

    @Override
    public Observable<PageResponse<Post>> fetchData(Integer page, Integer size) {
        switch (mFeed) {
            case FEED_LIVE_STREAMS:
                return mPostApi.posts(page, size, null, null, true);
            case FEED_DISCOVER:
                return mPostApi.discover(page, size);
            case FEED_USER:
                return mPostApi.posts(page, size, mScopeId, null, null);
            case FEED_EVENT:
                return mPostApi.posts(page, size, null, mScopeId, null);
            case FEED_TAG:
                return mPostApi.tagPosts(mTag, page, size);
            default:
                return mPostApi.posts(page, size, null, null, null);
        }
    }

    /**
     * Reloads the first page, and the ads with it.
     */
    @Override
    public void fetch(boolean clean) {
        // A running first-page load makes fetch a no-op, and the ads stay as they are.
        if (mIsLoading.get()) return;

        super.fetch(clean);
        loadAds();
    }

    private void loadAds() {
        // SplashActivity stores the server's adsActive setting on every start.
        if (mFeed != FEED_NEWS || !PreferenceManager.getDefaultSharedPreferences(mApplication).getBoolean("adsActive", false)) {
            return;
        }

        addSubscription(mAdvertisingApi.ads()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ads -> {
                    mAds.clear();
                    mAds.addAll(ads);
                    mView.notifyItemsChanged();
                }, throwable -> {
                    // Without ads the feed shows just the posts.
                }));
    }

    /**
     * Toggles my like; the server answers with the new state and count. The post's like button is
     * disabled while the request runs.
     */
    public void like(final Post post) {
        post.mIsLoading.set(true);

        addSubscription(mLikesApi.likePost(post.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new UnauthorizedHandler<>(mApplication, mUserPreferences))
                .doFinally(() -> post.mIsLoading.set(false))
                .subscribe(response -> {
                    post.setLiked(response.hasLike);
                    post.setNumberOfLikes(response.count);
                }, throwable -> mView.error(throwable)));
    }
}
