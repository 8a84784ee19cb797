package london.secondscreen.viewmodel.signup;

import android.app.Application;
import android.os.Bundle;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import london.secondscreen.api.IUsersApi;
import london.secondscreen.api.ServerException;
import london.secondscreen.api.response.LoginResponse;
import london.secondscreen.model.User;
import london.secondscreen.preferences.UserPreferences;
import london.secondscreen.utils.DeviceId;
import london.secondscreen.viewmodel.BaseViewModel;

/**
 * What the login, sign-up and newsletter view models share: storing a login and going on, and
 * the Facebook and Google login that the login and sign-up screens both offer.
 */
public abstract class SignupBaseViewModel<V extends SignupBaseView, L extends SignupBaseListener> extends BaseViewModel<V> {

    /**
     * Keys of the social profile bundle, handed from the screen to loginSocial and on to the
     * social sign-up.
     */
    public static final String PROFILE_SERVICE = "service";
    public static final String PROFILE_TOKEN = "token";
    public static final String PROFILE_EMAIL = "email";
    public static final String PROFILE_FIRST_NAME = "firstName";
    public static final String PROFILE_LAST_NAME = "lastName";
    public static final String PROFILE_PHOTO = "photo";

    public static final String SERVICE_FACEBOOK = "facebook";
    public static final String SERVICE_GOOGLE = "google";

    protected final Application mApplication;
    protected final IUsersApi mUsersApi;
    protected final UserPreferences mUserPreferences;
    protected final L mListener;

    protected SignupBaseViewModel(Application application, V view, IUsersApi usersApi, UserPreferences userPreferences, L listener) {
        mApplication = application;
        mUsersApi = usersApi;
        mUserPreferences = userPreferences;
        mListener = listener;
        attach(view);
    }

    /**
     * Logs in with the token of a Facebook or Google sign-in; the e-mail names the account. A
     * user the server does not know yet goes on to the social sign-up with the same profile.
     */
    public void loginSocial(final Bundle profile) {
        String email = profile.getString(PROFILE_EMAIL);
        String token = profile.getString(PROFILE_TOKEN);
        String deviceId = DeviceId.getDeviceId(mApplication);
        Observable<LoginResponse> request = SERVICE_GOOGLE.equals(profile.getString(PROFILE_SERVICE))
                ? mUsersApi.loginGoogle(email, deviceId, token)
                : mUsersApi.loginFacebook(email, deviceId, token);

        mView.showProgress(true);
        addSubscription(request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LoginResponse>() {
                    @Override
                    public void accept(LoginResponse response) throws Exception {
                        mView.showProgress(false);
                        // No password: a later silent re-login goes through the Facebook token.
                        onLogin(response, null);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.showProgress(false);
                        if (e instanceof ServerException
                                && (((ServerException) e).status == 401 || ((ServerException) e).status == 404)) {
                            socialSignup(profile);
                        } else {
                            mView.error(e);
                        }
                    }
                }));
    }

    /**
     * A social user without an account. Only screens with the social buttons get here.
     */
    protected void socialSignup(Bundle profile) {
    }

    /**
     * The rule of AuthInterceptor: an account without both newsletter choices confirms them
     * first, and is stored only then. Otherwise the login is stored and the main screen opens.
     */
    protected void onLogin(LoginResponse response, String password) {
        User user = response.user;
        if (user.getReceiveClientEmails() == null || user.getReceiveSecondScreenEmails() == null) {
            mListener.confirmNewsletterScreen(response.token, user, password);
        } else {
            storeLogin(response.token, user, password);
            mListener.mainScreen();
        }
    }

    protected void storeLogin(String token, User user, String password) {
        mUserPreferences.setAuthToken(token);
        mUserPreferences.setUserPreferences(user);
        if (password != null) {
            mUserPreferences.setPassword(password);
        } else {
            mUserPreferences.clearPassword();
        }
    }
}
