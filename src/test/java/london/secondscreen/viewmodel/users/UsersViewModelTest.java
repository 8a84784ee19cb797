/*
 * Tests another user's profile screen with no activity. The test itself is the view that the view
 * model reports to: it collects the loaded user and the messages. A real header binding shows that
 * user, so the button texts can be checked. Each test signs in as anna, loads a profile through
 * load, acts through the view model, and waits for a message. It then reloads the profile to see
 * what the server kept.
 */
package london.secondscreen.viewmodel.users;

import static london.secondscreen.viewmodel.SignedInClient.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.support.v4.content.LocalBroadcastManager;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import london.secondscreen.R;
import london.secondscreen.api.IPostApi;
import london.secondscreen.api.IUsersApi;
import london.secondscreen.databinding.ActivityUserProfileBinding;
import london.secondscreen.model.User;
import london.secondscreen.server.FestivalServer;
import london.secondscreen.ui.users.UserProfileClickListener;
import london.secondscreen.viewmodel.ListScreen;
import london.secondscreen.viewmodel.SignedInClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Another user's profile, through the profile's view model and header binding, against the
 * replacement server as anna (who follows ben, but not chloe).
 */
@RunWith(RobolectricTestRunner.class)
public class UsersViewModelTest implements UserProfileActivityView {
    /**
     * A server is started before each test and closed after it.
     */
    private FestivalServer mServer;
    private SignedInClient mAnna;
    private UserProfileActivityViewModel mViewModel;
    private ActivityUserProfileBinding mHeader;
    /**
     * These are the messages the view model shows, in order. The tests wait on their count to know
     * that an action finished.
     */
    private final List<String> mMessages = new ArrayList<>();
    /**
     * Holds the names of the click-listener methods the header called, filled by the proxy built
     * in setUp.
     */
    private final List<String> mClicks = new ArrayList<>();
    /**
     * Set by the view model's setUser callback. load clears it first, so waiting for non-null only
     * sees the new load.
     */
    private User mUser;

    @Before
    public void setUp() throws Exception {
        mServer = FestivalServer.start(0);
        mAnna = new SignedInClient(mServer, "anna", "secret1");
        mViewModel = new UserProfileActivityViewModel(mAnna.app, mAnna.prefs, mAnna.api(IUsersApi.class),
                mAnna.api(IPostApi.class), LocalBroadcastManager.getInstance(mAnna.app));
        // Attaching must come before any load, since the view model reports the user and the
        // messages to this view.
        mViewModel.attach(this);

        mHeader = DataBindingUtil.inflate(LayoutInflater.from(new ContextThemeWrapper(mAnna.app, R.style.AppTheme)),
                R.layout.activity_user_profile, null, false);
        // The layout gets the signed-in user's stored preferences beside the shown user.
        mHeader.setMyUser(mAnna.prefs.getUserPreferences());
        // A dynamic proxy stands in for the listener: it logs each call by method name, so the
        // test sees which button reached which handler.
        mHeader.setClick((UserProfileClickListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{UserProfileClickListener.class}, (proxy, method, args) -> mClicks.add(method.getName())));
    }

    @After
    public void tearDown() throws Exception {
        mServer.close();
    }

    /**
     * Loads the profile as the screen does and shows it in the header.
     */
    private User load(String userName) throws InterruptedException {
        mUser = null;
        mViewModel.loadUser(userName);
        await(() -> mUser != null);
        mHeader.setUser(mUser);
        // Without this, data binding applies changes on a later frame; running them now makes the
        // button texts current.
        mHeader.executePendingBindings();
        return mUser;
    }

    private String followButton() {
        return mHeader.btnFollow.getText().toString();
    }

    @Test
    public void followingAUserRaisesTheirFollowerCountAndListsMe() throws Exception {
        List<Intent> refreshes = new ArrayList<>();
        // Records the feed-refresh broadcasts, so the test can check that one follow sends exactly
        // one.
        LocalBroadcastManager.getInstance(mAnna.app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                refreshes.add(intent);
            }
        }, new IntentFilter("refresh_news_feeds"));

        User chloe = load("chloe");
        assertEquals("Follow", followButton());
        assertEquals("0\nFollowers", mHeader.btnUserFollowers.getText().toString());

        mViewModel.followUser(chloe);
        // followUser finishes asynchronously, so its message is the signal that the request has
        // ended.
        await(() -> !mMessages.isEmpty());
        assertEquals("You follow chloe", mMessages.get(0));
        // The processing flag is back to false once the request has ended.
        assertFalse(chloe.processing.get());
        assertEquals("Following", followButton());
        assertEquals(1, refreshes.size());

        // The profile reloads on the refresh: the server counts the new follower.
        load("chloe");
        assertEquals("Following", followButton());
        assertEquals("1\nFollowers", mHeader.btnUserFollowers.getText().toString());

        // The count's button opens that list, which holds anna.
        mHeader.btnUserFollowers.performClick();
        mHeader.btnUserFollowing.performClick();
        assertEquals("[onFollowersClick, onFollowingClick]", mClicks.toString());
        // A separate followers list for chloe's id, built with MODE_FOLLOWERS, checks the follow
        // as the server now lists it.
        UsersFragmentViewModel followers = new UsersFragmentViewModel(mAnna.app, mAnna.prefs, mAnna.api(IUsersApi.class),
                mAnna.api(IPostApi.class), LocalBroadcastManager.getInstance(mAnna.app), UsersFragmentViewModel.MODE_FOLLOWERS,
                chloe.getId());
        ListScreen screen = new ListScreen();
        followers.attach(screen);
        followers.refresh();
        // refresh loads asynchronously, and the attached ListScreen counts the changes it is told
        // about.
        await(() -> screen.changes > 0);
        assertEquals(1, followers.getItems().size());
        assertEquals("anna", followers.getItems().get(0).getUserName());
        // With a single follower, the first page is also the last one.
        assertTrue(followers.mLastPage.get());
    }

    @Test
    public void aBlockedUserShowsUnblockUntilUnblocked() throws Exception {
        User ben = load("ben");
        assertEquals("Following", followButton());

        mViewModel.blockUser(ben);
        await(() -> !mMessages.isEmpty());
        // Blocking clears the following flag on the same user object, without a reload.
        assertFalse(ben.isFollowing());
        assertEquals("Unblock", followButton());

        // The server keeps the block and ended the follow.
        User reloaded = load("ben");
        assertTrue(reloaded.isBlocked());
        assertEquals("Unblock", followButton());

        mViewModel.unblockUser(reloaded);
        // The second message comes from unblock and marks the end of that request.
        await(() -> mMessages.size() == 2);
        assertEquals("Follow", followButton());
        assertFalse(load("ben").isBlocked());
    }

    @Override
    public void showProgress(boolean show) {
    }

    @Override
    public void setUser(User user) {
        mUser = user;
    }

    @Override
    public void setCoverImage(String coverImage) {
    }

    @Override
    public void error(Throwable throwable) {
        // Any error the view model reports is rethrown as an AssertionError rather than passed
        // over.
        throw new AssertionError(throwable);
    }

    @Override
    public void showMessage(String message) {
        mMessages.add(message);
    }
}
