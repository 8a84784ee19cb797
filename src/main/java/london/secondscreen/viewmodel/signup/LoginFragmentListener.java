package london.secondscreen.viewmodel.signup;

import android.os.Bundle;

/**
 * Host of the login screen.
 */
public interface LoginFragmentListener extends SignupBaseListener {
    void forgotPassword();

    /**
     * A Facebook or Google user without an account: the bundle holds the profile of
     * {@link SignupBaseViewModel#loginSocial(Bundle)}.
     */
    void facebookSignup(Bundle bundle);
}
