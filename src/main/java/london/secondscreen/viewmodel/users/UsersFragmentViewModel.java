/*
 * Loads the users page by page into one list that the screen reads through getItems. refresh and
 * fetchMore both go through load, which picks the request by mode in fetchData, runs it off the
 * main thread and applies the page on the main thread. The loading flags keep fetchMore from
 * starting while any load runs, and a refresh from starting while another refresh runs. The
 * request counter drops answers of a load that a newer one has overtaken. After each applied page
 * mPage points to the next one, and mLastPage stops further fetchMore calls.
 */
package london.secondscreen.viewmodel.users;

import android.app.Application;
import android.databinding.ObservableField;
import android.support.v4.content.LocalBroadcastManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import london.secondscreen.R;
import london.secondscreen.api.IPostApi;
import london.secondscreen.api.IUsersApi;
import london.secondscreen.api.response.PageResponse;
import london.secondscreen.model.User;
import london.secondscreen.preferences.UserPreferences;
import london.secondscreen.viewmodel.ItemsFragmentView;
import london.secondscreen.viewmodel.UnauthorizedHandler;

/**
 * Paged list of users: the followers of a user, the users a user follows, or the users who liked
 * a post. Follow, unfollow and unblock on a row come from UsersBaseViewModel.
 */
public class UsersFragmentViewModel extends UsersBaseViewModel<ItemsFragmentView> {
    /**
     * Values of mMode; fetchData treats any other value like MODE_FOLLOWERS.
     */
    public static final int MODE_FOLLOWERS = 0;
    public static final int MODE_FOLLOWING = 1;
    public static final int MODE_LIKES = 2;

    public ObservableField<Boolean> mIsLoading = new ObservableField<>(false);
    public ObservableField<Boolean> mIsLoadingMore = new ObservableField<>(false);
    public ObservableField<Boolean> mLastPage = new ObservableField<>(false);

    /**
     * Cleared and appended in place, so the list getItems handed out already holds the change when
     * the view is notified.
     */
    private final ArrayList<User> mItems = new ArrayList<>();
    private final int mMode;
    /**
     * The user's id for MODE_FOLLOWERS and MODE_FOLLOWING, the post's id for MODE_LIKES.
     */
    private final long mId;
    /**
     * Next page fetchMore asks for.
     */
    private int mPage;
    /**
     * Counts started loads; only the latest one may change the list and the loading flags.
     */
    private int mRequest;

    public UsersFragmentViewModel(Application application, UserPreferences userPreferences, IUsersApi usersApi, IPostApi postApi, LocalBroadcastManager localBroadcastManager, int mode, long id) {
        super(application, userPreferences, usersApi, postApi, localBroadcastManager);

        mMode = mode;
        mId = id;
    }

    public ArrayList<User> getItems() {
        return mItems;
    }

    /**
     * Loads the first page again; the list is replaced when it arrives.
     */
    public void refresh() {
        // Only a running refresh blocks; a fetchMore in flight is overtaken, because load raises
        // mRequest and the older answer is then ignored.
        if (mIsLoading.get()) return;

        mIsLoading.set(true);
        // Cleared here because the overtaken fetchMore returns early in doOnTerminate and would
        // never clear it.
        mIsLoadingMore.set(false);
        load(0);
    }

    public void fetchMore() {
        // mPage is 0 before any page has arrived, so a first fetchMore loads page 0 and, like
        // refresh, replaces the list.
        if (mIsLoading.get() || mIsLoadingMore.get() || mLastPage.get()) return;

        mIsLoadingMore.set(true);
        load(mPage);
    }

    private void load(final int page) {
        // Example: fetchMore starts request 1, then refresh starts request 2; when the answer of 1
        // arrives, 1 != 2 and it is dropped.
        final int request = ++mRequest;
        addSubscription(fetchData(page, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new UnauthorizedHandler<>(mApplication, mUserPreferences))
                .doOnTerminate(() -> {
                    // A superseded load leaves both flags to the newer one, which clears them when
                    // it ends.
                    if (request != mRequest) return;
                    mIsLoading.set(false);
                    mIsLoadingMore.set(false);
                })
                .subscribe(response -> {
                    if (request != mRequest) return;
                    // Page 0 replaces the list; any later page is appended.
                    if (page == 0) {
                        mItems.clear();
                    }
                    // Example: with 15 users shown and 15 more arriving, the view gets
                    // notifyItemsAdded(15, 15).
                    final int prevSize = mItems.size();
                    mItems.addAll(response.data);

                    if (page == 0) {
                        mView.notifyItemsChanged();
                    } else {
                        mView.notifyItemsAdded(prevSize, response.data.size());
                    }

                    mLastPage.set(response.last);
                    // Counted from the page that arrived, not from mPage, so after a refresh the
                    // next fetchMore asks for page 1.
                    mPage = page + 1;
                }, e -> mView.error(e)));
    }

    private Observable<PageResponse<User>> fetchData(int page, int size) {
        // Read from a boolean resource on each fetch and passed to the follower and following
        // requests; the likes request does not take it.
        boolean properties = mApplication.getResources().getBoolean(R.bool.hash_user_extension);
        switch (mMode) {
            case MODE_FOLLOWING:
                return mUsersApi.getFollowing(mId, properties, page, size);
            case MODE_LIKES:
                // Here mId is the post's id.
                return mPostApi.likes(mId, page, size);
            default:
                return mUsersApi.getFollowers(mId, properties, page, size);
        }
    }
}
