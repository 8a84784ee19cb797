package london.secondscreen.viewmodel.signup;

/**
 * The login screen.
 */
public interface LoginFragmentView extends SignupBaseView {
}
