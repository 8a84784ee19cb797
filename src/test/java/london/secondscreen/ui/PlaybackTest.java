/*
 * Drives the app through the device helper to check how the mini player and the content frame
 * share the screen around a pause. The first test pauses from the mini player's own button. It
 * expects the controls to collapse while the content grows, and a new song to bring the controls
 * back. The second test pauses while the song is still buffering and checks that the pause still
 * holds once buffering ends.
 */
package london.secondscreen.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.View;

import java.time.Duration;

import london.secondscreen.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The mini player shows while a song plays; paused from it, it leaves its room to the screen.
 */
public class PlaybackTest extends DeviceTest {

    @Test
    public void aPauseFromTheMiniPlayerLeavesNoEmptyBand() throws Exception {
        startSignedIn("anna", "secret1");
        device.menu("Music");
        device.tap("Harbour Lights");
        Activity main = device.current();
        View controls = main.findViewById(R.id.bottom_menu_container);
        View content = main.findViewById(R.id.content_frame);
        assertShows("[title] Harbour Lights");
        // Before the pause, the button's description names the pause action, which means the song
        // is playing.
        assertEquals(main.getString(R.string.pause), main.findViewById(R.id.play_pause).getContentDescription());
        // The content frame ends exactly where the controls begin, so there is no gap and no
        // overlap.
        assertEquals(controls.getTop(), content.getBottom());

        device.tap("play_pause");
        assertEquals(0, controls.getHeight());
        // With the controls at zero height, the content reaches the bottom of its parent, so no
        // blank band is left.
        assertEquals(((View) content.getParent()).getHeight(), content.getBottom());

        device.tap("Glass Rivers");
        assertShows("[title] Glass Rivers");
        // A new song brings the controls back at full height, directly under the content.
        assertTrue(controls.getHeight() > 0);
        assertEquals(controls.getTop(), content.getBottom());
    }

    @Test
    public void aPauseWhileTheSongBuffersHoldsOnceItIsReady() throws Exception {
        // The stream takes a minute to buffer.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(sServer.baseUrl() + "audio/161.wav"),
                new ShadowMediaPlayer.MediaInfo(60000, 60000));
        startSignedIn("anna", "secret1");
        device.menu("Music");
        device.tap("Harbour Lights");
        Activity main = device.current();
        MediaControllerCompat controller = MediaControllerCompat.getMediaController(main);
        assertEquals(PlaybackStateCompat.STATE_BUFFERING, controller.getPlaybackState().getState());

        // A pause from the system's media controls (a headset, the lock screen).
        controller.getTransportControls().pause();
        // Robolectric's shadow media player treats the second MediaInfo value as a preparation
        // delay in milliseconds. Advancing the main looper by the same minute lets preparation
        // finish, so the checks below see the state after the song is ready.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        device.waitIdle();
        assertEquals(PlaybackStateCompat.STATE_PAUSED, controller.getPlaybackState().getState());
        // The mini player stays collapsed, just as after a pause from its own button.
        assertEquals(0, main.findViewById(R.id.bottom_menu_container).getHeight());
    }
}
