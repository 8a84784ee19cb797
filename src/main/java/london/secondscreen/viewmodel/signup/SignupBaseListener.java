package london.secondscreen.viewmodel.signup;

import london.secondscreen.model.User;

/**
 * Where the account screens go once the user is known.
 */
public interface SignupBaseListener {
    void mainScreen();

    /**
     * The account has no newsletter choices yet: nothing is stored until they are confirmed. The
     * password is null after a Facebook or Google login.
     */
    void confirmNewsletterScreen(String token, User user, String password);
}
