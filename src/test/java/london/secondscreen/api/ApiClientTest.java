/*
 * Runs the app's API interfaces, built by SignedInClient after it signs in, against a
 * FestivalServer that is started fresh for each test and closed after it. One test expires the
 * server's tokens and checks that the next call still succeeds and leaves a different token in the
 * preferences. The other checks two failures: a 404 reaches the subscriber as a ServerException
 * carrying the status and the server's message, and with no active network the call fails with
 * NoNetworkException carrying the app's own text.
 */
package london.secondscreen.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import io.reactivex.observers.TestObserver;

import london.secondscreen.R;
import london.secondscreen.model.User;
import london.secondscreen.server.FestivalServer;
import london.secondscreen.viewmodel.SignedInClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's client stack (NetworkApi's OkHttp client with its interceptors, Gson and Rx) against
 * the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    private FestivalServer server;
    private SignedInClient anna;

    @Before
    public void setUp() throws Exception {
        // A new server per test, so tokens expired by one test don't carry over into the next.
        server = FestivalServer.start(0);
        // Signs in on construction, so prefs already holds the token that the first test later
        // compares against.
        anna = new SignedInClient(server, "anna", "secret1");
    }

    @After
    public void tearDown() throws Exception {
        server.close();
    }

    @Test
    public void storedTokenIsSentAndRenewedByLoggingInAgainAfterA401() {
        String token = anna.prefs.getAuthToken();
        IIMApi imApi = anna.api(IIMApi.class);
        // The chat list needs the token.
        assertEquals(1, imApi.chats(0, 15).blockingFirst().data.size());

        // After expiry the same call must still return its one chat. The client has to meet the
        // 401, log in again and retry, and the changed stored token on the line after shows that
        // it did.
        server.expireTokens();
        assertEquals(1, imApi.chats(0, 15).blockingFirst().data.size());
        assertNotEquals(token, anna.prefs.getAuthToken());
    }

    @Test
    public void serverErrorsAndMissingNetworkReachTheCaller() {
        IUsersApi usersApi = anna.api(IUsersApi.class);
        // An unknown user name makes the server answer 404, and its body's message becomes the
        // exception's localized message.
        TestObserver<User> missing = usersApi.profile("nobody", false).test();
        missing.awaitTerminalEvent();
        missing.assertError(ServerException.class);
        ServerException error = (ServerException) missing.errors().get(0);
        assertEquals(404, error.status);
        assertEquals("User not found", error.getLocalizedMessage());

        ConnectivityManager cm = (ConnectivityManager) anna.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the shadow's active network makes the connectivity check fail, so the error's
        // message is the internet_connection string resource rather than any server text.
        shadowOf(cm).setActiveNetworkInfo(null);
        TestObserver<User> offline = usersApi.profile("anna", false).test();
        offline.awaitTerminalEvent();
        offline.assertError(NoNetworkException.class);
        assertEquals(anna.app.getString(R.string.internet_connection), offline.errors().get(0).getMessage());
    }
}
