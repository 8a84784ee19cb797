/*
 * Hosts the mini player fragment in a bare activity and feeds it a local media session, so the
 * fragment can be tested without the app's music service. The state reaches the fragment through
 * the session, while the metadata is set through the framework controller's shadow. The test
 * attaches the fragment and checks its title, artist, and play or pause description. It then
 * changes the state and checks that a click on the fragment reaches the host's listener.
 */
package london.secondscreen.ui.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;
import android.widget.TextView;

import london.secondscreen.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaController;

/**
 * The mini player shows the session's song and state, and opens the playlist.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaybackControlsFragmentTest {

    /**
     * A minimal host: one container with the id the fragment is placed into, plus a counter for
     * playlist requests.
     */
    public static class Host extends AppCompatActivity implements PlaybackControlsFragment.OnListener {
        /**
         * Counts the onShowPlaylist calls so far.
         */
        int mPlaylistShown;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate because AppCompatActivity needs an AppCompat
            // theme when it sets up its window.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            FrameLayout container = new FrameLayout(this);
            // The fragment is later placed into this container by this id.
            container.setId(R.id.bottom_menu_container);
            setContentView(container);
        }

        @Override
        public void onShowPlaylist() {
            mPlaylistShown++;
        }
    }

    @Test
    public void controlsFollowTheSessionAndOpenThePlaylist() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        MediaSessionCompat session = new MediaSessionCompat(host, "test");
        session.setActive(true);
        MediaControllerCompat controller = new MediaControllerCompat(host, session.getSessionToken());
        // The controller is set on the host before the fragment is added, so it is already in
        // place when the fragment is connected.
        MediaControllerCompat.setMediaController(host, controller);
        // The compat controller reads the state from the session, the metadata from Robolectric's
        // framework controller, which does not hear the session; its shadow plays that part.
        ShadowMediaController shadow = shadowOf((MediaController) controller.getMediaController());
        shadow.setMetadata((MediaMetadata) new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, "Harbour Lights")
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, "The Lanterns")
                .build().getMediaMetadata());
        // The state is set through the session itself, which the compat controller does read.
        session.setPlaybackState(state(PlaybackStateCompat.STATE_PLAYING));

        PlaybackControlsFragment controls = new PlaybackControlsFragment();
        // commitNow attaches the fragment and creates its view synchronously, so the view exists
        // for onConnected and for the checks.
        host.getSupportFragmentManager().beginTransaction().replace(R.id.bottom_menu_container, controls).commitNow();
        // This host runs no browser connection, so onConnected is called directly.
        controls.onConnected();
        // Runs pending main-looper work, such as controller callbacks, before the views are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Harbour Lights", ((TextView) controls.getView().findViewById(R.id.title)).getText().toString());
        assertEquals("The Lanterns", ((TextView) controls.getView().findViewById(R.id.artist)).getText().toString());
        assertEquals(host.getString(R.string.pause), controls.getView().findViewById(R.id.play_pause).getContentDescription());

        // Robolectric's framework controller does not carry transport controls to the session, so
        // the session's side of a pause is played here.
        session.setPlaybackState(state(PlaybackStateCompat.STATE_PAUSED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(host.getString(R.string.play), controls.getView().findViewById(R.id.play_pause).getContentDescription());

        // A click on the fragment's root view asks the host to show the playlist.
        controls.getView().performClick();
        assertTrue(host.mPlaylistShown == 1);
        // Releases the session so it does not outlive the test.
        session.release();
    }

    /**
     * Builds a playback state that allows play and pause, at position 0 and normal speed 1.
     */
    private static PlaybackStateCompat state(int state) {
        return new PlaybackStateCompat.Builder()
                .setActions(PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PAUSE)
                .setState(state, 0, 1f)
                .build();
    }
}
