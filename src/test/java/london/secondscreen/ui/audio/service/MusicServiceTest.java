/*
 * Loads the playlist through MusicService from the test server as a signed-in user, then binds the
 * first item into a PlaylistAdapter row. The service's API field is set directly, so loadPlaylist
 * can run without the service's onCreate. The test checks the row's title, artist and playing
 * marker, and that a click on the row hands back that same item.
 */
package london.secondscreen.ui.audio.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import london.secondscreen.R;
import london.secondscreen.api.IMusicsApi;
import london.secondscreen.server.FestivalServer;
import london.secondscreen.ui.audio.PlaylistAdapter;
import london.secondscreen.viewmodel.SignedInClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The playlist lists the server's songs as MusicService gives them to its browsers.
 */
@RunWith(RobolectricTestRunner.class)
public class MusicServiceTest {
    /**
     * Started in the test and closed after it.
     */
    private FestivalServer mServer;

    @After
    public void tearDown() throws Exception {
        mServer.close();
    }

    @Test
    public void playlistListsTheServersSongs() throws Exception {
        mServer = FestivalServer.start(0);
        SignedInClient client = new SignedInClient(mServer, "anna", "secret1");
        // Injection runs in onCreate; its field is set here instead.
        MusicService service = Robolectric.buildService(MusicService.class).get();
        service.mMusicsApi = client.api(IMusicsApi.class);
        // loadPlaylist returns the items directly on the test thread.
        List<MediaBrowserCompat.MediaItem> items = service.loadPlaylist();
        assertEquals(3, items.size());

        List<MediaBrowserCompat.MediaItem> clicked = new ArrayList<>();
        PlaylistAdapter adapter = new PlaylistAdapter(items, clicked::add);
        // Marks the first item as playing, which the row shows through its play_eq view.
        adapter.setPlayingMediaId(items.get(0).getMediaId());
        // A plain FrameLayout serves as the parent for inflating, with view type 0.
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(client.app), 0);
        adapter.onBindViewHolder((PlaylistAdapter.PlaylistViewHolder) row, 0);
        // The row binds on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Harbour Lights", ((TextView) row.itemView.findViewById(R.id.txt_title)).getText().toString());
        assertEquals("The Lanterns", ((TextView) row.itemView.findViewById(R.id.txt_artist)).getText().toString());
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.play_eq).getVisibility());
        row.itemView.performClick();
        // The click listener receives the very item that was bound to the row.
        assertSame(items.get(0), clicked.get(0));
    }
}
