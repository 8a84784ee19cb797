package london.secondscreen.viewmodel.signup;

import london.secondscreen.viewmodel.IResources;
import london.secondscreen.viewmodel.IView;

/**
 * The change-password screen: shows progress while the request runs and lends its resources for
 * the field errors.
 */
public interface ChangePasswordFragmentView extends IView, IResources {
    void showProgress(boolean show);
}
