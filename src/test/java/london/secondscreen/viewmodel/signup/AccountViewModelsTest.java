/*
 * Drives the login, sign-up, forgot-password, change-password and newsletter-confirmation view
 * models as their screens would, against a fresh FestivalServer. They use the app's
 * UserPreferences and the Retrofit setup from SignedInClient. An interceptor counts every HTTP
 * request, so a test can prove that validation refused input before any call. The inner Screen
 * plays every view and listener role. It records messages, errors, progress, how often the main
 * screen was opened, and what the newsletter and social sign-up hand-offs received. The local
 * await runs the main looper, where results arrive, and fails at the first recorded error.
 */
package london.secondscreen.viewmodel.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import london.secondscreen.R;
import london.secondscreen.api.IUsersApi;
import london.secondscreen.model.User;
import london.secondscreen.preferences.UserPreferences;
import london.secondscreen.server.FestivalServer;
import london.secondscreen.viewmodel.SignedInClient;

import okhttp3.MultipartBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The account view models driven as their screens drive them, through the app's client stack
 * against the replacement server, with the app's UserPreferences.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountViewModelsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Raised once per HTTP request; the empty-fields test expects it to stay at 0.
     */
    private final AtomicInteger requests = new AtomicInteger();
    private final Screen screen = new Screen();
    private FestivalServer server;
    private UserPreferences prefs;
    private IUsersApi usersApi;

    @Before
    public void setUp() throws Exception {
        server = FestivalServer.start(0);
        // The app's own preferences, as the screens would use them.
        prefs = SignedInClient.appPrefs();
        // Wraps the client stack with a counting interceptor that passes each request on
        // unchanged.
        usersApi = SignedInClient.retrofit(server, prefs, chain -> {
            requests.incrementAndGet();
            return chain.proceed(chain.request());
        }).create(IUsersApi.class);
    }

    @After
    public void tearDown() throws Exception {
        server.close();
    }

    @Test
    public void signUpThenLogInStoresTokenUserAndPassword() {
        // The Screen is passed both as the view and as the host listener.
        SignupFragmentViewModel signup = new SignupFragmentViewModel(app, screen, usersApi, prefs, screen);
        fill(signup, "zoe", "zoe@mail.example", "secret9");
        signup.mReceiveClientEmails.set(true);
        signup.mTermsAndConditions.set(true);
        // Sign-up succeeds when the main screen is opened once.
        signup.register();
        await(() -> screen.mainScreens == 1);
        String signUpToken = prefs.getAuthToken();
        assertNotNull(signUpToken);
        // The new account's profile and newsletter choice are stored along with the token.
        assertEquals("zoe", prefs.getUserPreferences().getUserName());
        assertEquals(Boolean.TRUE, prefs.getUserPreferences().getReceiveClientEmails());
        assertEquals("secret9", prefs.getPassword());

        // Clears only the token and password, so the login below must store them again.
        prefs.clearAuthToken();
        prefs.clearPassword();
        LoginFragmentViewModel login = new LoginFragmentViewModel(app, screen, usersApi, prefs, screen);
        login.mLogin.set("zoe@mail.example");
        login.mPassword.set("secret9");
        // onDoneAction starts the login, as the second main-screen call shows, and returns false.
        assertFalse(login.onDoneAction());
        await(() -> screen.mainScreens == 2);
        assertNotNull(prefs.getAuthToken());
        // A login issues a token different from the one given at sign-up.
        assertNotEquals(signUpToken, prefs.getAuthToken());
        assertEquals("zoe", prefs.getUserPreferences().getUserName());
        assertEquals("secret9", prefs.getPassword());
    }

    @Test
    public void wrongPasswordShowsTheErrorAndStoresNothing() {
        LoginFragmentViewModel login = new LoginFragmentViewModel(app, screen, usersApi, prefs, screen);
        login.mLogin.set("anna");
        login.mPassword.set("wrong");
        login.login();
        // Waits for the error and for progress to be hidden, so nothing is still in flight.
        await(() -> login.mPasswordError.get() != null && !screen.progress);
        assertEquals("Wrong username or password", login.mPasswordError.get());
        // The server's message lands on the password field only.
        assertNull(login.mLoginError.get());
        assertNull(prefs.getAuthToken());
        // No token, profile or password was stored after the failed login.
        assertNull(prefs.getUserPreferences());
        assertNull(prefs.getPassword());
        assertEquals(0, screen.mainScreens);
    }

    @Test
    public void emptyFieldsAreRefusedBeforeAnyRequest() {
        LoginFragmentViewModel login = new LoginFragmentViewModel(app, screen, usersApi, prefs, screen);
        login.mLogin.set("anna");
        // Only the password is empty, so only the password field gets the required error.
        login.login();
        assertNull(login.mLoginError.get());
        assertEquals(app.getString(R.string.error_field_required), login.mPasswordError.get());

        SignupFragmentViewModel signup = new SignupFragmentViewModel(app, screen, usersApi, prefs, screen);
        signup.mTermsAndConditions.set(true);
        signup.register();
        for (String field : new String[]{"email", "password", "firstName", "lastName", "userName"}) {
            // Each empty field gets its error in the map under its name followed by "Error".
            assertEquals(app.getString(R.string.error_field_required), signup.mUser.get(field + "Error"));
        }

        ForgotPasswordFragmentViewModel forgot = new ForgotPasswordFragmentViewModel(screen, usersApi);
        forgot.send();
        assertEquals(app.getString(R.string.error_field_required), forgot.mLoginError.get());

        ChangePasswordFragmentViewModel change = new ChangePasswordFragmentViewModel(prefs, screen, usersApi);
        change.mOldPassword.set("secret1");
        change.mPassword.set("newpass1");
        change.mRepeatPassword.set("newpass2");
        change.save();
        // Mismatched new passwords are refused on the repeat field.
        assertEquals(app.getString(R.string.error_passwords_dont_match), change.mRepeatPasswordError.get());

        assertFalse(screen.progress);
        // None of these four forms sent a request or showed progress.
        assertEquals(0, requests.get());
    }

    @Test
    public void liveUserNameCheckMarksATakenName() {
        SignupFragmentViewModel signup = new SignupFragmentViewModel(app, screen, usersApi, prefs, screen);
        // Putting a user name into the form map starts a check with the server.
        signup.mUser.put("userName", "anna");
        await(() -> signup.mUser.containsKey("userNameError"));
        assertEquals("This username is already taken", signup.mUser.get("userNameError"));
        // A name that is taken gets an error and no OK mark.
        assertFalse(signup.mUser.containsKey("userNameOK"));

        signup.mUser.put("userName", "anna2");
        // A new name clears the old error at once, before the server answers.
        assertFalse(signup.mUser.containsKey("userNameError"));
        await(() -> signup.mUser.containsKey("userNameOK"));
        assertFalse(signup.mUser.containsKey("userNameError"));
    }

    @Test
    public void forgotAndChangePasswordReportTheServersMessage() {
        ForgotPasswordFragmentViewModel forgot = new ForgotPasswordFragmentViewModel(screen, usersApi);
        forgot.mLogin.set("anna@festival.example");
        forgot.send();
        await(() -> screen.messages.size() == 1);
        // The server's confirmation text is shown as it arrives.
        assertEquals("We sent a link to reset your password to anna@festival.example", screen.messages.get(0));

        forgot.mLogin.set("nobody@festival.example");
        forgot.send();
        await(() -> forgot.mLoginError.get() != null);
        // An unknown email is reported on the login field instead of as a message.
        assertEquals("There is no account with this email", forgot.mLoginError.get());

        // Signs in as ben so that the change has a session and a stored password.
        logIn("ben", "secret2");
        ChangePasswordFragmentViewModel change = new ChangePasswordFragmentViewModel(prefs, screen, usersApi);
        change.mOldPassword.set("secret2");
        change.mPassword.set("newpass2");
        change.mRepeatPassword.set("newpass2");
        change.save();
        await(() -> screen.messages.size() == 2);
        assertEquals("Your password was changed", screen.messages.get(1));
        // The stored password follows the change.
        assertEquals("newpass2", prefs.getPassword());
        // The server accepts the new password for ben.
        assertEquals("ben", usersApi.login("ben", "newpass2", null).blockingFirst().user.getUserName());
    }

    @Test
    public void newsletterChoiceIsConfirmedThenSavedForTheAccount() {
        // An account made without newsletter choices, as older accounts are.
        usersApi.singUp(new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("userName", "yuri").addFormDataPart("email", "yuri@mail.example")
                .addFormDataPart("password", "secret8").build()).blockingFirst();

        LoginFragmentViewModel login = new LoginFragmentViewModel(app, screen, usersApi, prefs, screen);
        login.mLogin.set("yuri");
        login.mPassword.set("secret8");
        login.login();
        // The login hands off to the confirmation screen instead of the main screen, with the
        // token and password.
        await(() -> screen.confirmToken != null);
        assertEquals("secret8", screen.confirmPassword);
        // No token is stored until the choice is confirmed.
        assertNull(prefs.getAuthToken());

        ConfirmNewsletterFragmentViewModel confirm = new ConfirmNewsletterFragmentViewModel(app, screen, usersApi, prefs, screen);
        confirm.setToken(screen.confirmToken);
        confirm.setUser(screen.confirmUser);
        confirm.setPassword(screen.confirmPassword);
        confirm.mReceiveSecondScreenEmails.set(true);
        confirm.save();
        // Saving without accepting the terms shows this error and does not go on.
        assertEquals(app.getString(R.string.error_accept_terms), screen.messages.get(0));
        confirm.mTermsAndConditions.set(true);
        confirm.save();
        await(() -> screen.mainScreens == 1);
        // The token from the hand-off is stored only after confirming.
        assertEquals(screen.confirmToken, prefs.getAuthToken());
        assertEquals("secret8", prefs.getPassword());
        assertEquals(Boolean.TRUE, prefs.getUserPreferences().getReceiveSecondScreenEmails());

        User saved = usersApi.login("yuri", "secret8", null).blockingFirst().user;
        // The choice left unset is saved as false, and the chosen one as true.
        assertEquals(Boolean.FALSE, saved.getReceiveClientEmails());
        assertEquals(Boolean.TRUE, saved.getReceiveSecondScreenEmails());
    }

    @Test
    public void unknownSocialUserSignsUpThenLogsInWithoutPassword() {
        Bundle profile = new Bundle();
        profile.putString(SignupBaseViewModel.PROFILE_SERVICE, SignupBaseViewModel.SERVICE_FACEBOOK);
        profile.putString(SignupBaseViewModel.PROFILE_TOKEN, "fb-token");
        profile.putString(SignupBaseViewModel.PROFILE_EMAIL, "xena@mail.example");
        profile.putString(SignupBaseViewModel.PROFILE_FIRST_NAME, "Xena");
        // The photo URL points at the test server, so it can be fetched during sign-up.
        profile.putString(SignupBaseViewModel.PROFILE_PHOTO, server.baseUrl() + "img/ff0000.png");
        LoginFragmentViewModel login = new LoginFragmentViewModel(app, screen, usersApi, prefs, screen);
        login.loginSocial(profile);
        // An unknown social user is handed to sign-up with the profile; no main screen opens.
        await(() -> screen.socialProfile != null);
        assertEquals(0, screen.mainScreens);

        SignupFragmentViewModel social = new SignupFragmentViewModel(app, screen, usersApi, prefs, screen);
        social.setSocialProfile(screen.socialProfile);
        social.mUser.put("userName", "xena");
        social.mTermsAndConditions.set(true);
        social.socialRegister();
        await(() -> screen.mainScreens == 1);
        assertEquals("xena", prefs.getUserPreferences().getUserName());
        assertEquals(server.baseUrl() + "img/ff0000.png", prefs.getUserPreferences().getPhotoImage());
        // A social account stores no password.
        assertNull(prefs.getPassword());

        // A password left in preferences must not survive a social login.
        prefs.setPassword("left over");
        login.loginSocial(profile);
        await(() -> screen.mainScreens == 2);
        assertNull(prefs.getPassword());
    }

    @Test
    public void editedProfileIsSavedAndStored() throws Exception {
        // Logs in first, so mainScreens is already 1 when the edit is saved.
        logIn("anna", "secret1");
        SignupFragmentViewModel edit = new SignupFragmentViewModel(app, screen, usersApi, prefs, screen);
        User user = prefs.getUserPreferences();
        // As EditProfileFragment fills the form.
        edit.mUser.put("email", user.getEmail());
        edit.mUser.put("userName", user.getUserName());
        edit.mUser.put("firstName", user.getFirstName());
        edit.mUser.put("lastName", user.getLastName());
        edit.mUser.put("userPhoto", user.getPhotoImage());
        // The form takes the month one lower than the stored value; after saving, the stored month
        // is 3.
        edit.mUser.put("monthOfBirth", user.getMonthOfBirth() - 1);
        edit.mUser.put("city", "Brighton");
        // The localised "other" label is saved as "OTHER".
        edit.mUser.put("gender", app.getString(R.string.gender_other));
        File photo = new File(app.getCacheDir(), "photo.jpg");
        // Three bytes are enough to stand as the uploaded photo file.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        edit.setPhoto(photo.getPath());
        edit.save();
        // 2 counts the login's main screen plus this save's.
        await(() -> screen.mainScreens == 2);

        User saved = prefs.getUserPreferences();
        assertEquals("Brighton", saved.getCity());
        assertEquals("OTHER", saved.getGender());
        assertEquals(Integer.valueOf(3), saved.getMonthOfBirth());
        // The upload changed the stored photo URL.
        assertNotEquals(user.getPhotoImage(), saved.getPhotoImage());
        assertTrue(screen.errors.isEmpty());
    }

    /**
     * Logs in and waits for one more main-screen call than before, so it works after earlier
     * logins in the same test.
     */
    private void logIn(String userName, String password) {
        LoginFragmentViewModel login = new LoginFragmentViewModel(app, screen, usersApi, prefs, screen);
        login.mLogin.set(userName);
        login.mPassword.set(password);
        int before = screen.mainScreens;
        login.login();
        await(() -> screen.mainScreens == before + 1);
    }

    /**
     * Fills the required sign-up fields, with the repeat field equal to the password.
     */
    private static void fill(SignupFragmentViewModel signup, String userName, String email, String password) {
        signup.mUser.put("userName", userName);
        signup.mUser.put("email", email);
        signup.mUser.put("password", password);
        signup.mUser.put("repeatPassword", password);
        signup.mUser.put("firstName", "First");
        signup.mUser.put("lastName", "Last");
    }

    /**
     * Runs the main looper, where the answers arrive, until the condition holds.
     */
    private void await(BooleanSupplier condition) {
        // Ten seconds at most.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // A recorded error ends the wait at once, with that error as the cause.
            if (!screen.errors.isEmpty()) {
                throw new AssertionError(screen.errors.get(0));
            }
            try {
                // Short pauses give the network threads time to deliver their answers to the
                // looper.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out");
    }

    /**
     * The screens and their host, as the fragments and SignUpActivity are to the view models.
     */
    private class Screen implements LoginFragmentView, ForgotPasswordFragmentView, ChangePasswordFragmentView,
            LoginFragmentListener, SignupFragmentListener {
        final List<String> messages = new ArrayList<>();
        final List<Throwable> errors = new ArrayList<>();
        /**
         * Holds only the latest progress state shown.
         */
        boolean progress;
        /**
         * Raised on each hand-off to the main screen; tests compare it with the number expected.
         */
        int mainScreens;
        String confirmToken;
        User confirmUser;
        String confirmPassword;
        Bundle socialProfile;

        @Override
        public void showProgress(boolean show) {
            progress = show;
        }

        /**
         * Left empty; no test picks an image.
         */
        @Override
        public void selectImage() {
        }

        @Override
        public void error(Throwable throwable) {
            errors.add(throwable);
        }

        @Override
        public void showMessage(String message) {
            messages.add(message);
        }

        @Override
        public boolean getBoolean(int id) {
            return app.getResources().getBoolean(id);
        }

        @Override
        public String getString(int id) {
            return app.getString(id);
        }

        @Override
        public void mainScreen() {
            mainScreens++;
        }

        @Override
        public void confirmNewsletterScreen(String token, User user, String password) {
            // Keeps the hand-off so the test can pass it to the confirmation view model.
            confirmToken = token;
            confirmUser = user;
            confirmPassword = password;
        }

        @Override
        public void forgotPassword() {
        }

        @Override
        public void facebookSignup(Bundle bundle) {
            // Keeps the social profile that the login passes on for sign-up.
            socialProfile = bundle;
        }
    }
}
