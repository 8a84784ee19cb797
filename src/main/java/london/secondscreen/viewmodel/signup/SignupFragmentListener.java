package london.secondscreen.viewmodel.signup;

import android.os.Bundle;

/**
 * Host of the sign-up and profile screens. The sign-up screen has the Facebook and Google
 * buttons too, so it goes on to the social sign-up like the login screen.
 */
public interface SignupFragmentListener extends SignupBaseListener {
    void facebookSignup(Bundle bundle);
}
