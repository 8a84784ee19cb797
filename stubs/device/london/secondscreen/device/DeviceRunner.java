/*
 * The device runner (compiled for tests and runs, not into the app): starts the replacement
 * server, points the app at it and follows a script of steps on the device stand-in. Not a test:
 * run it by name, e.g.
 *   mvn test -Dtest=DeviceRunner -Dsurefire.failIfNoSpecifiedTests=false -Ddevice.script=stubs/device/example.script
 */
package london.secondscreen.device;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import london.secondscreen.server.FestivalServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {DeviceJobScheduler.class, DeviceServices.class, DeviceResults.class, DeviceResultReceiver.class,
        DeviceSignIn.Graph.class, DevicePlayServices.class, DeviceMap.class, DeviceLocation.class,
        DeviceMediaSession.class, DeviceMediaSession.Controller.class, DeviceMediaSession.Player.class, DeviceMediaRetriever.class},
        qualifiers = "w411dp-h891dp")
public class DeviceRunner {
    private static FestivalServer sServer;

    /** Runs before the app is created, so the app reads the server's address. */
    @BeforeClass
    public static void startServer() throws Exception {
        sServer = startServerForApp();
    }

    /** Starts the replacement server and points the app, when it is created, at it. */
    public static FestivalServer startServerForApp() throws IOException {
        FestivalServer server = FestivalServer.start(0);
        System.setProperty("secondscreen.api.url", server.baseUrl());
        System.setProperty("secondscreen.chat.url", server.chatUrl());
        return server;
    }

    @AfterClass
    public static void stopServer() throws Exception {
        sServer.close();
    }

    @Test
    public void run() throws Exception {
        File script = new File(System.getProperty("device.script", "stubs/device/example.script"));
        new Device(System.out, sServer).run(Files.readAllLines(script.toPath(), StandardCharsets.UTF_8));
    }
}
