package london.secondscreen.viewmodel.posts;

import android.content.DialogInterface;

import london.secondscreen.viewmodel.IView;

/**
 * View of the report screen: asks the user to confirm, and shows progress while the report is
 * sent.
 */
public interface FlagPostFragmentView extends IView {
    void showAlert(String title, String message, DialogInterface.OnClickListener okListener);
    void showProgress(boolean show);
}
