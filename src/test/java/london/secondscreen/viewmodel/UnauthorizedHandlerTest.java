/*
 * Checks UnauthorizedHandler as an RxJava onErrorResumeNext function. A 401 or 403 ServerException
 * must end the stream quietly, sign the user out and open the start screen. Any other error must
 * pass through unchanged, with the session kept. Both tests share one Robolectric Application and
 * a UserPreferences over its private shared preferences. signIn seeds a token and password first,
 * so that what the handler clears or keeps can be seen afterwards.
 */
package london.secondscreen.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.google.android.vending.licensing.AESObfuscator;

import io.reactivex.Observable;

import java.io.IOException;

import london.secondscreen.api.ServerException;
import london.secondscreen.preferences.UserPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UnauthorizedHandlerTest {
    /**
     * Robolectric's application; its shadow records the activities started from it.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Built the same way in every test instance so that the handler and the assertions read and
     * write the same stored token and password.
     */
    private final UserPreferences prefs = new UserPreferences(
            app.getSharedPreferences("user_pref2", Context.MODE_PRIVATE),
            new AESObfuscator(new byte[20], "london.secondscreen", "device-1"));

    private void signIn() {
        // Both values are set so a test can tell whether the handler cleared them or kept them.
        prefs.setAuthToken("token-1");
        prefs.setPassword("secret");
    }

    @Test
    public void rejectedSessionEndsAtTheStartScreen() {
        // Each status reruns signIn, because the pass before cleared the token and password.
        for (int status : new int[]{401, 403}) {
            signIn();
            // The handler swallows the rejection, so the test subscriber expects no error, no
            // value and a normal completion.
            Observable.<String>error(new ServerException(status, "Unauthorized", "Log in again"))
                    .onErrorResumeNext(new UnauthorizedHandler<>(app, prefs))
                    .test()
                    .assertNoErrors()
                    .assertNoValues()
                    .assertComplete();

            assertFalse(prefs.hasAuthToken());
            assertNull(prefs.getPassword());
            // getNextStartedActivity takes the oldest recorded start off Robolectric's queue, so
            // each pass of the loop checks its own intent.
            Intent started = shadowOf(app).getNextStartedActivity();
            assertEquals("london.secondscreen.ui.StartActivity", started.getComponent().getClassName());
            // Both flags are required: a new task, cleared, so the start screen is opened without
            // the old screens behind it.
            assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
            assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        }
    }

    @Test
    public void otherErrorsPassOnAndKeepTheSession() {
        signIn();
        ServerException serverError = new ServerException(500, "Internal", "Try later");
        IOException networkError = new IOException("offline");

        // assertError with an instance checks that the very same exception object came through,
        // not a wrapped copy.
        Observable.<String>error(serverError).onErrorResumeNext(new UnauthorizedHandler<>(app, prefs))
                .test().assertError(serverError);
        Observable.<String>error(networkError).onErrorResumeNext(new UnauthorizedHandler<>(app, prefs))
                .test().assertError(networkError);

        assertEquals("token-1", prefs.getAuthToken());
        assertEquals("secret", prefs.getPassword());
        // Null means that neither failure started any activity.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
