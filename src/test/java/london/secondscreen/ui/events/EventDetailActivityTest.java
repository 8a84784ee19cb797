/*
 * Runs the real event screen with the app's own application class and dependency graph. The API
 * points at a server that is started once for the whole class through a system property. For each
 * test, the Rx schedulers are replaced with trampolines so requests finish on the calling thread.
 * The test opens an event, checks its title and follow button, then taps the button twice and
 * expects it to switch on and then off.
 */
package london.secondscreen.ui.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import london.secondscreen.MyApplication;
import london.secondscreen.R;
import london.secondscreen.server.FestivalServer;
import london.secondscreen.viewmodel.SignedInClient;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * An event's screen, with the app's own graph pointed at the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class EventDetailActivityTest {
    private static FestivalServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once and shared by every test of the class.
        server = FestivalServer.start(0);
        // Set before any test builds an activity, so the value is already in place when the app's
        // graph is created.
        System.setProperty("secondscreen.api.url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.close();
        // Cleared so classes that run later in the same JVM see no leftover URL.
        System.clearProperty("secondscreen.api.url");
    }

    @Before
    public void setUp() {
        // A trampoline runs each task at once on the current thread, so I/O, computation and
        // main-thread work all finish inside the call that starts them.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        // Restores the default schedulers so other tests are not affected.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void followingAnEventChangesItsButton() throws Exception {
        // Signed in as dan, through the preferences the app's graph reads.
        new SignedInClient(server, SignedInClient.appPrefs(), "dan", "secret5");

        Intent intent = new Intent(app, EventDetailActivity.class).putExtra("eventId", 52L);
        EventDetailActivity activity = Robolectric.buildActivity(EventDetailActivity.class, intent).setup().get();
        // Lets the main-looper work posted during setup run before the views are read.
        shadowOf(Looper.getMainLooper()).idle();
        Button track = activity.findViewById(R.id.btn_track);
        assertEquals("Acoustic Sessions", activity.getTitle().toString());
        assertEquals("Follow", track.getText().toString());
        // The button's selected state shows whether the event is followed.
        assertFalse(track.isSelected());

        track.performClick();
        // Idles again so the result of the follow request reaches the views.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Following", track.getText().toString());
        assertTrue(track.isSelected());

        track.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A second tap stops following, so the text changes back.
        assertEquals("Follow", track.getText().toString());
    }
}
