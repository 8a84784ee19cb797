/*
 * Validates the three password fields locally and then asks the server to change the password.
 * save fills all three error fields on every call, so errors from an earlier try clear once the
 * input is fixed, and nothing is sent while any of them is set. On success the stored password
 * follows the new one and the fields are emptied. On failure the stored password stays as it was.
 */
package london.secondscreen.viewmodel.signup;

import android.databinding.ObservableField;
import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import london.secondscreen.R;
import london.secondscreen.api.IUsersApi;
import london.secondscreen.api.response.MessageResponse;
import london.secondscreen.preferences.UserPreferences;
import london.secondscreen.viewmodel.BaseViewModel;

/**
 * Changes the signed-in user's password. The three fields are bound two-way and each has its
 * error text, null when the field is fine.
 */
public class ChangePasswordFragmentViewModel extends BaseViewModel<ChangePasswordFragmentView> {

    public ObservableField<String> mOldPassword = new ObservableField<>();
    public ObservableField<String> mOldPasswordError = new ObservableField<>();
    public ObservableField<String> mPassword = new ObservableField<>();
    public ObservableField<String> mPasswordError = new ObservableField<>();
    public ObservableField<String> mRepeatPassword = new ObservableField<>();
    public ObservableField<String> mRepeatPasswordError = new ObservableField<>();

    private final UserPreferences mUserPreferences;
    private final IUsersApi mUsersApi;

    public ChangePasswordFragmentViewModel(UserPreferences userPreferences, ChangePasswordFragmentView view, IUsersApi usersApi) {
        mUserPreferences = userPreferences;
        mUsersApi = usersApi;
        // The view is attached here, so mView is already set when save reads strings from it.
        attach(view);
    }

    /**
     * Checks the fields, then sends the change. The server's message is shown and the stored
     * password follows the new one, so a later silent re-login still works.
     */
    public void save() {
        final String oldPassword = mOldPassword.get();
        final String newPassword = mPassword.get();
        String repeatPassword = mRepeatPassword.get();

        // The old password is only checked for presence here; whether it is correct is left to the
        // server.
        mOldPasswordError.set(TextUtils.isEmpty(oldPassword) ? mView.getString(R.string.error_field_required) : null);
        mPasswordError.set(TextUtils.isEmpty(newPassword) ? mView.getString(R.string.error_field_required) : null);
        // TextUtils.equals counts two nulls as equal. For example, "abc" against "abd" sets the
        // mismatch text, while an empty new password is already stopped by the check above.
        mRepeatPasswordError.set(TextUtils.equals(newPassword, repeatPassword) ? null : mView.getString(R.string.error_passwords_dont_match));
        if (mOldPasswordError.get() != null || mPasswordError.get() != null || mRepeatPasswordError.get() != null) {
            return;
        }

        mView.showProgress(true);
        addSubscription(mUsersApi.changePassword(oldPassword, newPassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MessageResponse>() {
                    @Override
                    public void accept(MessageResponse response) throws Exception {
                        // The stored password changes only here, after the server has accepted the
                        // change.
                        mUserPreferences.setPassword(newPassword);
                        mOldPassword.set(null);
                        mPassword.set(null);
                        mRepeatPassword.set(null);
                        mView.showProgress(false);
                        mView.showMessage(response.message);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Progress is hidden on both paths, so the screen is never left blocked
                        // after a failure.
                        mView.showProgress(false);
                        mView.error(e);
                    }
                }));
    }
}
