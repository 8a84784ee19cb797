package london.secondscreen.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import london.secondscreen.R;

import org.junit.Test;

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
        assertEquals(main.getString(R.string.pause), main.findViewById(R.id.play_pause).getContentDescription());
        assertEquals(controls.getTop(), content.getBottom());

        device.tap("play_pause");
        assertEquals(0, controls.getHeight());
        assertEquals(((View) content.getParent()).getHeight(), content.getBottom());

        device.tap("Glass Rivers");
        assertShows("[title] Glass Rivers");
        assertTrue(controls.getHeight() > 0);
        assertEquals(controls.getTop(), content.getBottom());
    }
}
