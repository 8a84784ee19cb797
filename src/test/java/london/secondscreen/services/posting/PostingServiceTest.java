/*
 * Wires a PostsFragmentViewModel for the news feed to a local broadcast receiver that refetches
 * the feed on REFRESH_NEWS_FEEDS. It then queues a post with createPost and starts PostingService
 * with the test itself as a listener recording the sending states. After startCommand the test
 * waits until both states have arrived and the feed has finished reloading. The pending_posts2
 * store must then be empty, and the feed's first item must be the new post, by the signed-in user
 * and with no photo.
 */
package london.secondscreen.services.posting;

import static london.secondscreen.viewmodel.SignedInClient.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import london.secondscreen.api.IAdvertisingApi;
import london.secondscreen.api.ILikesApi;
import london.secondscreen.api.IPostApi;
import london.secondscreen.server.FestivalServer;
import london.secondscreen.viewmodel.ListScreen;
import london.secondscreen.viewmodel.SignedInClient;
import london.secondscreen.viewmodel.posts.PostsFragmentViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

/**
 * The posting queue: a post queued with createPost is sent by the service's task and the feed,
 * reloading on the service's broadcast as PostsFragment does, shows it first. The service is
 * started without onCreate, whose injection needs the app's component: its API is set by hand.
 */
@RunWith(RobolectricTestRunner.class)
public class PostingServiceTest implements PostingService.Listener {
    private FestivalServer mServer;
    private SignedInClient mAnna;
    /**
     * States in the order the service reports them, checked as one string at the end.
     */
    private final List<String> mStates = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        mServer = FestivalServer.start(0);
        mAnna = new SignedInClient(mServer, "anna", "secret1");
    }

    @After
    public void tearDown() throws Exception {
        mServer.close();
    }

    @Override
    public void onStartSending() {
        mStates.add("sending");
    }

    @Override
    public void onFinishSending(String error) {
        mStates.add("finished " + error);
    }

    @Test
    public void aQueuedPostIsSentAndTopsTheRefreshedFeed() throws Exception {
        PostsFragmentViewModel feed = new PostsFragmentViewModel(mAnna.app, mAnna.prefs, mAnna.api(IPostApi.class),
                mAnna.api(ILikesApi.class), mAnna.api(IAdvertisingApi.class), null, PostsFragmentViewModel.FEED_NEWS,
                null, null);
        feed.attach(new ListScreen());
        // Reacts to the service's broadcast as the feed screen does, by fetching afresh.
        LocalBroadcastManager.getInstance(mAnna.app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                feed.fetch(true);
            }
        }, new IntentFilter(PostingService.REFRESH_NEWS_FEEDS));

        ServiceController<PostingService> controller = Robolectric.buildService(PostingService.class);
        PostingService service = controller.get();
        service.mPostService = mAnna.api(IPostApi.class);
        // onCreate is skipped, so the private listener list is given through reflection before
        // addListener uses it.
        Field listeners = PostingService.class.getDeclaredField("mListeners");
        listeners.setAccessible(true);
        listeners.set(service, new ArrayList<PostingService.Listener>());
        service.addListener(this);

        // Only queues the post: the pending store holds one entry, and nothing is sent until the
        // service runs.
        PostingService.createPost(mAnna.app, null, null, null, "Just arrived at the gates", null, false);
        assertEquals(1, service.getPendingPosts(mAnna.app.getSharedPreferences("pending_posts2", Context.MODE_PRIVATE)).size());

        // Sends the service its start command. The send completes asynchronously, hence the await
        // that follows.
        controller.startCommand(0, 1);
        // Waits for both listener calls, and for the refetch set off by the broadcast to have
        // items and to have stopped loading.
        await(() -> mStates.size() == 2 && !feed.getItems().isEmpty() && !feed.mIsLoading.get());
        // "finished null" means the send reported no error.
        assertEquals("[sending, finished null]", mStates.toString());
        assertTrue(mAnna.app.getSharedPreferences("pending_posts2", Context.MODE_PRIVATE).getAll().isEmpty());
        assertEquals("Just arrived at the gates", feed.getItems().get(0).getText());
        assertEquals("anna", feed.getItems().get(0).getUserName());
        assertNull(feed.getItems().get(0).getPhotoFile());
    }
}
