/*
 * Drives the news feed and post-detail view models, the feed's PostsAdapter and the flag-post view
 * model as anna, through the app's client stack against a fresh FestivalServer. setUp adds an
 * OkHttp interceptor that records each feed request path and every field of each report form
 * before passing the request on unchanged. With it, tests can count requests and see exactly what
 * a report sent. This class is the view for all the view models and their IResources. It logs
 * inserts as "position+count", messages and progress states, and keeps the OK listener of the last
 * alert so a test can press it. Any error fails the test.
 */
package london.secondscreen.viewmodel.posts;

import static london.secondscreen.viewmodel.SignedInClient.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import london.secondscreen.R;
import london.secondscreen.api.IAdvertisingApi;
import london.secondscreen.api.ICommentsApi;
import london.secondscreen.api.ILikesApi;
import london.secondscreen.api.IPostApi;
import london.secondscreen.model.Post;
import london.secondscreen.server.FestivalServer;
import london.secondscreen.ui.posts.PostsAdapter;
import london.secondscreen.viewmodel.IResources;
import london.secondscreen.viewmodel.ItemsFragmentView;
import london.secondscreen.viewmodel.SignedInClient;

import okhttp3.FormBody;
import okhttp3.MultipartBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The feed and a post's page through their view models and the feed's adapter, with the app's
 * client stack against the replacement server, as anna.
 */
@RunWith(RobolectricTestRunner.class)
public class PostsViewModelsTest implements ItemsFragmentView, FlagPostFragmentView, IResources {
    private FestivalServer mServer;
    private SignedInClient mAnna;
    /**
     * One entry per request to the feed path; the paging test expects exactly two.
     */
    private final List<String> mFeedRequests = new ArrayList<>();
    /**
     * Insert ranges written as "position+count", for example "15+1" for one row added after 15.
     */
    private final List<String> mAdded = new ArrayList<>();
    /**
     * Each field of a report form as "name=value", in the form's order.
     */
    private final List<String> mReasons = new ArrayList<>();
    private final List<String> mMessages = new ArrayList<>();
    private final List<Boolean> mProgress = new ArrayList<>();
    /**
     * Null until an alert is shown; the flag test uses that to prove that no confirmation was
     * asked for.
     */
    private DialogInterface.OnClickListener mConfirm;

    @Before
    public void setUp() throws Exception {
        mServer = FestivalServer.start(0);
        mAnna = new SignedInClient(mServer, "anna", "secret1", chain -> {
            String path = chain.request().url().encodedPath();
            // encodedPath holds no query string, so every page of the feed matches the same path.
            if (path.equals(IPostApi.urlPosts)) {
                mFeedRequests.add(path);
            } else if (path.equals(IPostApi.urlReport)) {
                // Report requests are expected to carry a form body; any other body type would
                // fail this cast.
                FormBody form = (FormBody) chain.request().body();
                for (int i = 0; i < form.size(); i++) {
                    mReasons.add(form.name(i) + "=" + form.value(i));
                }
            }
            // Requests go on unchanged; the interceptor only observes.
            return chain.proceed(chain.request());
        });
    }

    @After
    public void tearDown() throws Exception {
        mServer.close();
    }

    private IPostApi postApi() {
        return mAnna.api(IPostApi.class);
    }

    /**
     * Builds a news feed view model and attaches this class as its view, so inserts and errors
     * reach the fields above.
     */
    private PostsFragmentViewModel newsFeed() {
        PostsFragmentViewModel viewModel = new PostsFragmentViewModel(mAnna.app, mAnna.prefs, postApi(),
                mAnna.api(ILikesApi.class), mAnna.api(IAdvertisingApi.class), null, PostsFragmentViewModel.FEED_NEWS,
                null, null);
        viewModel.attach(this);
        return viewModel;
    }

    @Override
    public void notifyItemsChanged() {
    }

    @Override
    public void notifyItemsAdded(int position, int itemCount) {
        // For example, one row added at position 15 is recorded as "15+1".
        mAdded.add(position + "+" + itemCount);
    }

    @Override
    public void error(Throwable throwable) {
        throw new AssertionError(throwable);
    }

    @Override
    public void showMessage(String message) {
        mMessages.add(message);
    }

    @Override
    public void showAlert(String title, String message, DialogInterface.OnClickListener okListener) {
        mMessages.add(message);
        // Kept so the test can confirm the alert as a user would.
        mConfirm = okListener;
    }

    @Override
    public void showProgress(boolean show) {
        mProgress.add(show);
    }

    @Override
    public boolean getBoolean(int id) {
        return mAnna.app.getResources().getBoolean(id);
    }

    @Override
    public String getString(int id) {
        return mAnna.app.getString(id);
    }

    /**
     * Gathers every view of the given type in depth-first order and returns the one at index skip.
     * It throws when fewer views match.
     */
    private static <T extends View> T find(View view, Class<T> type, int skip) {
        List<View> found = new ArrayList<>();
        collect(view, type, found);
        return type.cast(found.get(skip));
    }

    /**
     * Adds the view before it visits the view's children, so a parent comes ahead of anything
     * inside it.
     */
    private static void collect(View view, Class<?> type, List<View> found) {
        if (type.isInstance(view)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }

    @Test
    public void aLikeTogglesTheHeartAndTheCountAndASecondLikeUndoesIt() throws Exception {
        PostsFragmentViewModel feed = newsFeed();
        feed.fetch(true);
        // Waits for the first page to be in and for loading to end before the adapter copies any
        // state.
        await(() -> !feed.getItems().isEmpty() && !feed.mIsLoading.get());

        // The feed's row, with the fragment's part of the click listener: a like goes to the model.
        PostsAdapter adapter = new PostsAdapter(feed.getItems(), feed.getAds(), feed.mIsLoadingMore,
                (PostsAdapter.OnClickListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                        new Class<?>[]{PostsAdapter.OnClickListener.class}, (proxy, method, args) -> {
                            // A dynamic proxy stands in for the fragment's listener. It forwards
                            // only onLikeClick to the view model and answers null to every other
                            // call.
                            if (method.getName().equals("onLikeClick")) {
                                feed.like((Post) args[0]);
                            }
                            return null;
                        }), null);
        int row = 0;
        // Walks the rows until post 102, rather than assuming its position among posts and ads.
        while (((Post) adapter.getItem(row)).getId() != 102) {
            row++;
        }
        Post post = (Post) adapter.getItem(row);
        // The FrameLayout serves only as the parent for inflating the row.
        PostsAdapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(mAnna.app), adapter.getItemViewType(row));
        adapter.onBindViewHolder(holder, row);
        // The first ImageButton in the row is taken to be the heart; the like count is the next
        // child in the same parent.
        ImageButton heart = find(holder.itemView, ImageButton.class, 0);
        TextView counter = (TextView) ((ViewGroup) heart.getParent()).getChildAt(1);
        // Robolectric's drawable shadow records the resource id the image was created from, which
        // shows whether the heart is filled.
        assertEquals(R.drawable.ic_like_24dp, shadowOf(heart.getDrawable()).getCreatedFromResId());

        // The click runs through the proxy into feed.like, and the wait lasts until the post is
        // liked and its request has ended.
        heart.performClick();
        await(() -> post.isLiked() && !post.mIsLoading.get());
        assertEquals(R.drawable.ic_like_24dp_a, shadowOf(heart.getDrawable()).getCreatedFromResId());
        // The count went from 0 to 1, and the button is enabled again after the request.
        assertEquals("1", counter.getText().toString());
        assertTrue(heart.isEnabled());

        heart.performClick();
        await(() -> !post.isLiked() && !post.mIsLoading.get());
        assertEquals(R.drawable.ic_like_24dp, shadowOf(heart.getDrawable()).getCreatedFromResId());
        assertEquals("0", counter.getText().toString());
        // The server's own count is back to 0 after the second like undid the first.
        assertEquals(0, postApi().post(102).blockingFirst().getNumberOfLikes());
    }

    @Test
    public void aCommentRaisesThePostsCountAndRefreshesTheFeeds() throws Exception {
        List<Intent> refreshes = new ArrayList<>();
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(mAnna.app);
        // Catches the local broadcast that asks the feeds to reload after a comment.
        broadcasts.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                refreshes.add(intent);
            }
        }, new IntentFilter("refresh_news_feeds"));

        // Post 104 starts with two comments on the server.
        Post post = postApi().post(104).blockingFirst();
        PostDetailFragmentViewModel detail = new PostDetailFragmentViewModel(mAnna.app, mAnna.prefs, postApi(),
                mAnna.api(ILikesApi.class), mAnna.api(ICommentsApi.class), broadcasts, post);
        detail.attach(this);
        detail.fetch(false);
        // Both comments are loaded and the single page is marked as the last.
        await(() -> detail.getItems().size() == 2 && detail.mLastPage.get());

        // A blank comment is not sent.
        detail.mCommentText.set("  ");
        detail.createComment();
        // Text of spaces only is refused before anything is sent, so the sending flag never turns
        // on.
        assertFalse(detail.mIsSendingComment.get());

        detail.mCommentText.set("See you at the front @ben");
        detail.createComment();
        // Waits for both the appended comment and the refresh broadcast.
        await(() -> detail.getItems().size() == 3 && !refreshes.isEmpty());
        assertEquals("See you at the front @ben", detail.getItems().get(2).getText());
        // The comment went in after the two existing ones, so the insert was recorded as "2+1".
        assertEquals("2+1", mAdded.get(0));
        // The count on the local post object rose from 2 to 3 along with the server's.
        assertEquals(3, post.getNumberOfComments());
        // The input is cleared and sending has ended once the comment is in.
        assertEquals("", detail.mCommentText.get());
        assertFalse(detail.mIsSendingComment.get());
        assertEquals(3, postApi().post(104).blockingFirst().getNumberOfComments());
    }

    @Test
    public void theFirstCommentOnAPostWithNoneShowsAtOnce() throws Exception {
        // Post 103 has no comments on the server.
        PostDetailFragmentViewModel detail = new PostDetailFragmentViewModel(mAnna.app, mAnna.prefs, postApi(),
                mAnna.api(ILikesApi.class), mAnna.api(ICommentsApi.class), LocalBroadcastManager.getInstance(mAnna.app),
                postApi().post(103).blockingFirst());
        detail.attach(this);
        detail.fetch(false);
        // The empty first page leaves mLastPage unset.
        await(() -> !detail.mIsLoading.get());
        detail.mCommentText.set("First comment here");
        detail.createComment();
        await(() -> !detail.mIsSendingComment.get());
        assertEquals(1, detail.getItems().size());
        // With an empty list, the first comment goes in at position 0.
        assertEquals("0+1", mAdded.get(0));
    }

    @Test
    public void theFeedPagesWithItsAdsAndStopsAtTheLastPage() throws Exception {
        // The seed's 7 posts and 9 more make two pages of 15.
        for (int i = 0; i < 9; i++) {
            // Seven seeded posts plus these nine make 16: a full page of 15 and a second page
            // holding one.
            assertTrue(postApi().create(new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("text", "Post " + i).build()).execute().isSuccessful());
        }
        // Turns ads on; commit writes synchronously, so the setting is in place before the feed
        // loads.
        PreferenceManager.getDefaultSharedPreferences(mAnna.app).edit().putBoolean("adsActive", true).commit();

        PostsFragmentViewModel feed = newsFeed();
        feed.fetch(true);
        await(() -> feed.getItems().size() == 15 && feed.getAds().size() == 2 && !feed.mIsLoading.get());
        // A full first page of 15 does not count as the last page.
        assertFalse(feed.mLastPage.get());

        // An ad follows every fifth post, taking turns; the loading row comes last.
        PostsAdapter adapter = new PostsAdapter(feed.getItems(), feed.getAds(), feed.mIsLoadingMore, null, null);
        // 15 posts and one ad after every fifth post (3 slots for 2 ads, used in turn), plus one
        // loading row, make 19 rows.
        assertEquals(15 + 3 + 1, adapter.getItemCount());
        // Rows 0 to 4 are posts, row 5 is the first ad, rows 6 to 10 hold posts 5 to 9, and row 11
        // is the second ad.
        assertEquals(feed.getAds().get(0), adapter.getItem(5));
        assertEquals(feed.getAds().get(1), adapter.getItem(11));
        assertEquals(feed.getItems().get(5), adapter.getItem(6));

        feed.fetchMore();
        await(() -> feed.getItems().size() == 16 && !feed.mIsLoadingMore.get());
        // A second page shorter than 15 marks the end of the feed.
        assertTrue(feed.mLastPage.get());
        assertEquals("15+1", mAdded.get(0));
        // Post 15 follows 15 posts and 3 ad slots, so it sits on row 18.
        assertEquals(18, adapter.getRow(15));
        assertEquals(2, mFeedRequests.size());

        feed.fetchMore();
        // Past the last page, fetchMore starts nothing: the loading flag stays false.
        assertFalse(feed.mIsLoadingMore.get());
        shadowOf(Looper.getMainLooper()).idle();
        // Even after the looper has run, no third feed request went out and the list still holds
        // 16.
        assertEquals(2, mFeedRequests.size());
        assertEquals(16, feed.getItems().size());
    }

    @Test
    public void flaggingSendsTheChosenIssuesAfterConfirmingAndShowsTheServersMessage() throws Exception {
        List<String> reported = new ArrayList<>();
        // Post 107; the callback notes the report so the test can wait for it.
        FlagPostFragmentViewModel flag = new FlagPostFragmentViewModel(mAnna.app, mAnna.prefs, postApi(), 107,
                () -> reported.add("reported"), this);
        flag.attach(this);

        // With no issue chosen nothing is sent.
        flag.sendReport();
        // With no issue chosen, a prompt is shown and no alert asks for confirmation.
        assertEquals(mAnna.app.getString(R.string.select_report_issues), mMessages.get(0));
        assertNull(mConfirm);

        flag.mSpam.set(true);
        flag.mAbusive.set(true);
        flag.sendReport();
        assertEquals(mAnna.app.getString(R.string.report_post), mMessages.get(1));
        // Choosing issues raises the confirmation alert only; nothing reaches the server before
        // OK.
        assertTrue(mReasons.isEmpty());

        mConfirm.onClick(null, DialogInterface.BUTTON_POSITIVE);
        await(() -> !reported.isEmpty());
        // The chosen issues are sent as one reason joined by a newline, together with the post id.
        assertEquals("[post_id=107, reason=Spam\nAbusive content]", mReasons.toString());
        assertEquals("Thank you, we will look into it", mMessages.get(2));
        // Progress was shown once and hidden once around the report request.
        assertEquals("[true, false]", mProgress.toString());
    }
}
