package london.secondscreen.viewmodel.signup;

import london.secondscreen.viewmodel.IResources;
import london.secondscreen.viewmodel.IView;

/**
 * The forgot-password screen: shows progress while the request runs and lends its resources for
 * the field error.
 */
public interface ForgotPasswordFragmentView extends IView, IResources {
    void showProgress(boolean show);
}
