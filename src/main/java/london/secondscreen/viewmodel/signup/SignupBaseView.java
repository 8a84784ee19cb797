package london.secondscreen.viewmodel.signup;

import london.secondscreen.viewmodel.IView;

/**
 * What the sign-up, login and newsletter screens do for their view models.
 */
public interface SignupBaseView extends IView {
    void showProgress(boolean show);

    /**
     * Lets the user pick a profile photo; the screen hands the picked file back to its view model.
     */
    void selectImage();
}
