/*
 * Runs RegistrationJobService's work twice, using a signed-in client's users API and an App
 * subclass that records each push-token response. The first run must register with the server,
 * hand one response with an id to the application, and leave a sent token in RegistrationUtils.
 * The second run must send nothing, so the count of responses stays at one.
 */
package london.secondscreen.services.gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import london.secondscreen.MyApplication;
import london.secondscreen.api.IUsersApi;
import london.secondscreen.api.response.CreateResponse;
import london.secondscreen.server.FestivalServer;
import london.secondscreen.viewmodel.SignedInClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Push registration saves the token with the server once and hands the answer to the application.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RegistrationJobServiceTest.App.class)
public class RegistrationJobServiceTest {
    private FestivalServer mServer;

    public static class App extends MyApplication {
        final List<CreateResponse> mResponses = new ArrayList<>();

        @Override
        public void onPushTokenResponse(CreateResponse createResponse) {
            mResponses.add(createResponse);
        }
    }

    @After
    public void tearDown() throws Exception {
        mServer.close();
    }

    @Test
    public void tokenIsSavedWithTheServerOnce() throws Exception {
        mServer = FestivalServer.start(0);
        SignedInClient client = new SignedInClient(mServer, "anna", "secret1");
        // The cast holds because Robolectric built the application from the @Config class.
        App app = (App) client.app;

        // Injection runs in onCreate; its field is set here instead.
        RegistrationJobService service = Robolectric.buildService(RegistrationJobService.class).get();
        service.mUsersApi = client.api(IUsersApi.class);
        service.onHandleWork(new Intent());
        assertEquals(1, app.mResponses.size());
        assertNotNull(app.mResponses.get(0).id);
        // The sent token recorded here is what lets the second run see that there is nothing new
        // to send.
        assertNotNull(RegistrationUtils.getSentToken(app));

        // The same token is not sent again.
        service.onHandleWork(new Intent());
        assertEquals(1, app.mResponses.size());
    }
}
