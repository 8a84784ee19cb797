/*
 * Fetches galleries through the gallery view model from a FestivalServer signed into by
 * SignedInClient, then binds the first result through GalleryAdapter and clicks it. The test class
 * is also the adapter's click listener, so onItemClick collects each opened gallery in mOpened for
 * the last assertion. The test method starts the server and tearDown closes it.
 */
package london.secondscreen.ui.gallery;

import static london.secondscreen.viewmodel.SignedInClient.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import london.secondscreen.api.IGalleryApi;
import london.secondscreen.model.Gallery;
import london.secondscreen.server.FestivalServer;
import london.secondscreen.viewmodel.ListScreen;
import london.secondscreen.viewmodel.SignedInClient;
import london.secondscreen.viewmodel.gallery.GalleryFragmentViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The gallery grid lists the replacement server's galleries.
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest implements GalleryAdapter.OnClickListener {
    private FestivalServer mServer;
    private final List<Gallery> mOpened = new ArrayList<>();

    @After
    public void tearDown() throws Exception {
        mServer.close();
    }

    @Test
    public void galleryListsTheServersPhotosAndOpensOne() throws Exception {
        // Port 0 lets the server take any free port; SignedInClient builds its client from the
        // server's own baseUrl().
        mServer = FestivalServer.start(0);
        SignedInClient client = new SignedInClient(mServer, "anna", "secret1");
        // The view model shares the signed-in client's preferences, which hold the token stored at
        // login, and gets an IGalleryApi made from the same Retrofit.
        GalleryFragmentViewModel viewModel = new GalleryFragmentViewModel(client.app, client.prefs,
                client.api(IGalleryApi.class), null);
        ListScreen screen = new ListScreen();
        viewModel.attach(screen);
        viewModel.fetch(true);
        // await idles the main looper, where results arrive, until ListScreen has counted at least
        // one whole-list change, and fails after about ten seconds.
        await(() -> screen.changes > 0);
        List<Gallery> items = viewModel.getItems();
        assertEquals(2, items.size());
        // The seed gives two galleries, and mLastPage must read TRUE after this single fetch.
        assertEquals(Boolean.TRUE, viewModel.mLastPage.get());

        GalleryAdapter adapter = new GalleryAdapter(items, this);
        // View type 0 and a bare FrameLayout parent are enough for the adapter to inflate a row.
        GalleryAdapter.GalleryViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(client.app), 0);
        adapter.onBindViewHolder(holder, 0);
        // Applies the data binding now rather than on the next frame, so the views can be read
        // straight away.
        holder.binding.executePendingBindings();
        assertEquals("Friday (2 photos)", holder.binding.title.getText().toString());
        // No video in this gallery, so no play button.
        assertEquals(View.GONE, holder.binding.imgPlay.getVisibility());
        // The click must reach onItemClick with the very Gallery instance the view model returned.
        holder.binding.mediaContainer.performClick();
        assertSame(items.get(0), mOpened.get(0));
    }

    @Override
    public void onItemClick(View v, Gallery gallery) {
        // Records opened galleries in order; onVideoClick records nothing, since this gallery has
        // no video.
        mOpened.add(gallery);
    }

    @Override
    public void onVideoClick(Gallery gallery) {
    }
}
