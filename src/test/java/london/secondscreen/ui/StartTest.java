/*
 * Checks where each launch of the app leads. Without a session, it reaches the start screen and
 * goes on through login. Further tests cover moving between sign-up fields, the newsletter prompt
 * on a first login, and the drawer built from the server's menu. Others cover an offline retry
 * dialog followed by a cached menu, a post link, and a content extra. Each test launches the app
 * itself through the device helper, with or without a stored login, and reads the screen as text.
 */
package london.secondscreen.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import london.secondscreen.R;
import london.secondscreen.ui.posts.PostDetailActivity;
import london.secondscreen.ui.signup.SignUpActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: the splash loads the settings and the menu, then goes to the start screen, the main
 * screen, a linked post or the screen a notification names.
 */
public class StartTest extends DeviceTest {
    /**
     * Milliseconds in one day, used to round the current time down to a whole GMT day.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void withoutASessionTheStartScreenLogsIn() throws Exception {
        // With no link and no stored login, the splash leads to the start screen.
        device.launch(null);
        assertOn(StartActivity.class);
        assertShows("Log in", "Sign up", "Look around first");

        device.tap("btn_log_in");
        assertOn(SignUpActivity.class);
        device.type("edt_login", "anna");
        device.type("edt_password", "secret1");
        device.tap("btn_login");
        assertOn(MainActivity.class);
        assertShows("\"News\"", "[textView] Anna Berg", "[subTextView] @anna", "Kite Parade crowd");
    }

    @Test
    public void theSignUpFormsActionKeyMovesOnAndAddsNoLine() throws Exception {
        device.launch(null);
        device.tap("Sign up");
        assertOn(SignUpActivity.class);
        device.type("\"Last name\"", "Silva");
        device.ime("\"Last name\"");
        // After the action key, focus sits on the edit text inside a TextInputLayout, so the loop
        // climbs through the parents until it reaches the layout that holds the hint.
        View field = device.current().getWindow().getDecorView().findFocus();
        while (!(field instanceof TextInputLayout)) {
            field = (View) field.getParent();
        }
        // The action key on the last name moved focus on to the user name field instead of ending
        // the form.
        assertEquals("User name", ((TextInputLayout) field).getHint().toString());

        device.type("\"City\"", "Porto");
        // The focused view is kept before the action key is pressed, because the key may move
        // focus away from it.
        TextView city = (TextView) device.current().getWindow().getDecorView().findFocus();
        device.ime("\"City\"");
        // The text is unchanged, so the action key added no new line.
        assertEquals("Porto", city.getText().toString());
    }

    @Test
    public void aFirstLoginAsksForTheNewsletterWhoseTermsLinkOpensTheTerms() throws Exception {
        device.launch(null);
        device.tap("btn_log_in");
        device.type("edt_login", "erin");
        device.type("edt_password", "secret6");
        device.tap("btn_login");
        // This login has not answered the newsletter question before, so the prompt appears right
        // after login.
        assertShows("\"Newsletter\"");
        device.tap("\"Second Screen\"");
        assertOn(WebActivity.class);
        assertShows("\"Terms and conditions\"");
        // The web screen received the terms URL from the app's strings as its "url" extra.
        assertEquals(app.getString(R.string.terms_and_conditions_url), device.current().getIntent().getStringExtra("url"));
    }

    @Test
    public void aStoredSessionOpensTheDrawerOfTheServersMenu() throws Exception {
        startSignedIn("ben", "secret2");
        // The splash drops the menu's first news feed entry; the first start opens the drawer.
        String screen = assertShows("\"News\"", "[textView] Ben Okafor", "] News\n  [design_menu_item_text] Live\n"
                + "  [design_menu_item_text] Line-up\n  [design_menu_item_text] Artists\n", "Kite Parade crowd");
        // assertShows returns the whole screen text, so the test can check on it that the dropped
        // entry is absent.
        assertFalse(screen.contains("Home"));
    }

    @Test
    public void offlineItAsksToRetryThenGoesOnWithTheCachedMenu() throws Exception {
        device.network(false);
        device.launch(null);
        assertOn(SplashActivity.class);
        // With no network, the splash stays and shows an error dialog that offers a retry.
        assertShows("dialog", app.getString(R.string.title_error), app.getString(R.string.internet_connection));

        device.network(true);
        device.tap(app.getString(R.string.retry_button));
        // Retrying with the network back finishes the start; since no login is stored, it ends on
        // the start screen.
        assertOn(StartActivity.class);

        // The next start, offline, builds the drawer from the menu the first one saved.
        storeLogin("chloe", "secret3");
        // With the network off again, the drawer entries checked below can only come from what the
        // first start saved.
        device.network(false);
        device.launch(null);
        assertOn(MainActivity.class);
        assertShows("[textView] Chloe Martin", "] Live\n", "] Line-up\n");
    }

    @Test
    public void aPostLinkOpensThePostAboveTheMainScreen() throws Exception {
        storeLogin("ben", "secret2");
        // A post id that is no number opens the main screen.
        device.launch(Uri.parse("https://www.example/post?postId=abc"));
        assertOn(MainActivity.class);

        device.launch(Uri.parse("https://www.example/post?postId=106"));
        // A numeric post id opens the post's page directly.
        assertOn(PostDetailActivity.class);
        // The post of Chloe's with Anna's comment.
        assertShows("\"Post\"", "[txt_user_name] Chloe Martin @chloe", "Count me in");

        device.back();
        // Back from the post returns to the main screen, which shows that the post page was opened
        // on top of it.
        assertOn(MainActivity.class);
    }

    @Test
    public void aContentExtraOpensItsScreen() throws Exception {
        storeLogin("anna", "secret1");
        Bundle extras = new Bundle();
        extras.putString("content", "lineup://");
        device.launch(null, extras);
        assertOn(MainActivity.class);
        // The line-up: a page for each day and stage, with its sets. The server puts the first
        // day three days after today.
        SimpleDateFormat format = new SimpleDateFormat("EEE dd MMM", Locale.UK);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        // Takes whole days since the epoch, adds three and converts back to milliseconds. For
        // example, a time 10 hours into day 100 gives the start of day 103 in GMT, and the
        // formatter, also set to GMT, prints that day.
        String day = format.format((System.currentTimeMillis() / DAY + 3) * DAY);
        // Each page title joins the day and a stage name, and each set is shown with its name and
        // time.
        assertShows("\"Line-up\"", day + " Main Stage", day + " River Tent", "[name] The Lanterns",
                "[time] 18:00 - 19:00", "[name] Nova Reed");
    }
}
