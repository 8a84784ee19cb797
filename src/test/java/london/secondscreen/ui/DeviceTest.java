package london.secondscreen.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import london.secondscreen.device.Device;
import london.secondscreen.device.DeviceJobScheduler;
import london.secondscreen.device.DeviceLocation;
import london.secondscreen.device.DeviceMap;
import london.secondscreen.device.DeviceMediaRetriever;
import london.secondscreen.device.DeviceMediaSession;
import london.secondscreen.device.DevicePlayServices;
import london.secondscreen.device.DeviceResultReceiver;
import london.secondscreen.device.DeviceResults;
import london.secondscreen.device.DeviceRunner;
import london.secondscreen.device.DeviceServices;
import london.secondscreen.device.DeviceSignIn;
import london.secondscreen.server.FestivalServer;
import london.secondscreen.viewmodel.SignedInClient;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The whole app from its launcher on the replacement server, driven through the device stand-in
 * (a phone of 411 by 891 dp).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {DeviceJobScheduler.class, DeviceServices.class, DeviceResults.class, DeviceResultReceiver.class,
        DeviceSignIn.Graph.class, DevicePlayServices.class, DeviceMap.class, DeviceLocation.class,
        DeviceMediaSession.class, DeviceMediaSession.Controller.class, DeviceMediaSession.Player.class, DeviceMediaRetriever.class},
        qualifiers = "w411dp-h891dp")
public abstract class DeviceTest {
    static FestivalServer sServer;
    Device device;

    /** Runs before the app is created, so the app reads the server's address. */
    @BeforeClass
    public static void startServer() throws Exception {
        sServer = DeviceRunner.startServerForApp();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        sServer.close();
    }

    @Before
    public void setUpDevice() throws Exception {
        device = new Device(System.out);
    }

    /** Logs in on the server and stores the session where the app keeps it, as logging in does. */
    static void storeLogin(String userName, String password) {
        new SignedInClient(sServer, SignedInClient.appPrefs(), userName, password);
    }

    /** Starts the app with a stored session. */
    void startSignedIn(String userName, String password) throws Exception {
        storeLogin(userName, password);
        device.launch(null);
        assertOn(MainActivity.class);
    }

    void assertOn(Class<? extends Activity> screen) {
        assertEquals(screen, device.current().getClass());
    }

    /** Asserts that the screen shows each text, and returns what it shows. */
    String assertShows(String... texts) {
        String screen = device.show();
        for (String text : texts) {
            if (!screen.contains(text)) {
                throw new AssertionError("The screen does not show \"" + text + "\":\n" + screen);
            }
        }
        return screen;
    }
}
