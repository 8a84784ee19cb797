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

import london.secondscreen.di.module.NetworkApi;
import london.secondscreen.di.module.NetworkApi_ProvideAdvertisingApiFactory;
import london.secondscreen.di.module.NetworkApi_ProvideLikesApiFactory;
import london.secondscreen.di.module.NetworkApi_ProvidePostApiFactory;
import london.secondscreen.di.module.NetworkApi_ProvideRetrofitFactory;
import london.secondscreen.server.FestivalServer;
import london.secondscreen.viewmodel.ItemsFragmentView;
import london.secondscreen.viewmodel.SignedInClient;
import london.secondscreen.viewmodel.posts.PostsFragmentViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import retrofit2.Retrofit;

/**
 * The posting queue: a post queued with createPost is sent by the service's task and the feed,
 * reloading on the service's broadcast as PostsFragment does, shows it first. The service is
 * started without onCreate, whose injection needs the app's component: its API is set by hand.
 */
@RunWith(RobolectricTestRunner.class)
public class PostingServiceTest implements PostingService.Listener, ItemsFragmentView {
    private FestivalServer mServer;
    private SignedInClient mAnna;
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

    @Override
    public void notifyItemsChanged() {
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

    @Test
    public void aQueuedPostIsSentAndTopsTheRefreshedFeed() throws Exception {
        NetworkApi module = new NetworkApi(mServer.baseUrl());
        Retrofit retrofit = NetworkApi_ProvideRetrofitFactory.proxyProvideRetrofit(module, mAnna.httpClient);
        PostsFragmentViewModel feed = new PostsFragmentViewModel(mAnna.app, mAnna.prefs,
                NetworkApi_ProvidePostApiFactory.proxyProvidePostApi(module, retrofit),
                NetworkApi_ProvideLikesApiFactory.proxyProvideLikesApi(module, retrofit),
                NetworkApi_ProvideAdvertisingApiFactory.proxyProvideAdvertisingApi(module, retrofit),
                null, PostsFragmentViewModel.FEED_NEWS, null, null);
        feed.attach(this);
        LocalBroadcastManager.getInstance(mAnna.app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                feed.fetch(true);
            }
        }, new IntentFilter(PostingService.REFRESH_NEWS_FEEDS));

        ServiceController<PostingService> controller = Robolectric.buildService(PostingService.class);
        PostingService service = controller.get();
        service.mPostService = NetworkApi_ProvidePostApiFactory.proxyProvidePostApi(module, retrofit);
        Field listeners = PostingService.class.getDeclaredField("mListeners");
        listeners.setAccessible(true);
        listeners.set(service, new ArrayList<PostingService.Listener>());
        service.addListener(this);

        PostingService.createPost(mAnna.app, null, null, null, "Just arrived at the gates", null, false);
        assertEquals(1, service.getPendingPosts(mAnna.app.getSharedPreferences("pending_posts2", Context.MODE_PRIVATE)).size());

        controller.startCommand(0, 1);
        await(() -> mStates.size() == 2 && !feed.getItems().isEmpty() && !feed.mIsLoading.get());
        assertEquals("[sending, finished null]", mStates.toString());
        assertTrue(mAnna.app.getSharedPreferences("pending_posts2", Context.MODE_PRIVATE).getAll().isEmpty());
        assertEquals("Just arrived at the gates", feed.getItems().get(0).getText());
        assertEquals("anna", feed.getItems().get(0).getUserName());
        assertNull(feed.getItems().get(0).getPhotoFile());
    }
}
