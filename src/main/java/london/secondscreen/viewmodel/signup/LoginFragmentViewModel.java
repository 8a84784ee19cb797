package london.secondscreen.viewmodel.signup;

import android.app.Application;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import london.secondscreen.R;
import london.secondscreen.api.IUsersApi;
import london.secondscreen.api.ServerException;
import london.secondscreen.api.response.LoginResponse;
import london.secondscreen.preferences.UserPreferences;
import london.secondscreen.utils.DeviceId;

/**
 * Logs in with a user name or e-mail and a password. The error fields are null unless there is
 * something to show.
 */
public class LoginFragmentViewModel extends SignupBaseViewModel<LoginFragmentView, LoginFragmentListener> {

    public ObservableField<String> mLogin = new ObservableField<>();
    public ObservableField<String> mLoginError = new ObservableField<>();
    public ObservableField<String> mPassword = new ObservableField<>();
    public ObservableField<String> mPasswordError = new ObservableField<>();

    public LoginFragmentViewModel(Application application, LoginFragmentView view, IUsersApi usersApi, UserPreferences userPreferences, LoginFragmentListener listener) {
        super(application, view, usersApi, userPreferences, listener);
    }

    public void login() {
        String login = mLogin.get() == null ? "" : mLogin.get().trim();
        final String password = mPassword.get();

        // Both fields are checked, so both errors show at once; nothing is sent then.
        mLoginError.set(TextUtils.isEmpty(login) ? mApplication.getString(R.string.error_field_required) : null);
        mPasswordError.set(TextUtils.isEmpty(password) ? mApplication.getString(R.string.error_field_required) : null);
        if (mLoginError.get() != null || mPasswordError.get() != null) {
            return;
        }

        mView.showProgress(true);
        addSubscription(mUsersApi.login(login, password, DeviceId.getDeviceId(mApplication))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LoginResponse>() {
                    @Override
                    public void accept(LoginResponse response) throws Exception {
                        mView.showProgress(false);
                        onLogin(response, password);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.showProgress(false);
                        // The server's refusal (wrong name or password) shows under the
                        // password; a failed connection is a toast.
                        if (e instanceof ServerException) {
                            mPasswordError.set(e.getMessage());
                        } else {
                            mView.error(e);
                        }
                    }
                }));
    }

    public void forgotPassword() {
        mListener.forgotPassword();
    }

    /**
     * The keyboard's done key on the password logs in. False lets the field close the keyboard.
     */
    public boolean onDoneAction() {
        login();
        return false;
    }

    @Override
    protected void socialSignup(Bundle profile) {
        mListener.facebookSignup(profile);
    }
}
