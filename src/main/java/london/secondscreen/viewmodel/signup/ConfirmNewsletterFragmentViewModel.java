/*
 * Holds the newsletter choices and the terms checkbox for an account that is not stored yet,
 * together with the token, user and password from the login step. The host sets these through the
 * setters before save runs. save refuses to continue until the terms are accepted, then sends the
 * choices with the token. Only after the server accepts does it copy the choices onto the user,
 * store the login and open the main screen.
 */
package london.secondscreen.viewmodel.signup;

import android.app.Application;
import android.databinding.ObservableField;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import london.secondscreen.R;
import london.secondscreen.api.IUsersApi;
import london.secondscreen.api.response.MessageResponse;
import london.secondscreen.model.User;
import london.secondscreen.preferences.UserPreferences;

/**
 * Last step of a login whose account has no newsletter choices yet: saves them with the new
 * token, then stores the login.
 */
public class ConfirmNewsletterFragmentViewModel extends SignupBaseViewModel<SignupBaseView, SignupBaseListener> {

    public ObservableField<Boolean> mReceiveClientEmails = new ObservableField<>(false);
    public ObservableField<Boolean> mReceiveSecondScreenEmails = new ObservableField<>(false);
    /**
     * setUser never presets this box, so the terms must be ticked on every visit.
     */
    public ObservableField<Boolean> mTermsAndConditions = new ObservableField<>(false);

    /**
     * These three are filled by the setters, and setUser must have run before save succeeds,
     * because the success path writes the choices onto mUser.
     */
    private String mToken;
    private User mUser;
    private String mPassword;

    public ConfirmNewsletterFragmentViewModel(Application application, SignupBaseView view, IUsersApi usersApi, UserPreferences userPreferences, SignupBaseListener listener) {
        super(application, view, usersApi, userPreferences, listener);
    }

    public void setToken(String token) {
        mToken = token;
    }

    /**
     * A choice the account already has starts checked.
     */
    public void setUser(User user) {
        mUser = user;
        // A null choice means the account has none yet, so the box keeps its unchecked default.
        if (user.getReceiveClientEmails() != null) {
            mReceiveClientEmails.set(user.getReceiveClientEmails());
        }
        if (user.getReceiveSecondScreenEmails() != null) {
            mReceiveSecondScreenEmails.set(user.getReceiveSecondScreenEmails());
        }
    }

    public void setPassword(String password) {
        mPassword = password;
    }

    public void save() {
        // A null value counts as unchecked, so the request is never sent without an explicit tick.
        if (!Boolean.TRUE.equals(mTermsAndConditions.get())) {
            mView.showMessage(mApplication.getString(R.string.error_accept_terms));
            return;
        }

        // The choices are copied at send time, so toggling a box while the request runs does not
        // change what ends up on the user.
        final boolean receiveClientEmails = Boolean.TRUE.equals(mReceiveClientEmails.get());
        final boolean receiveSecondScreenEmails = Boolean.TRUE.equals(mReceiveSecondScreenEmails.get());

        mView.showProgress(true);
        // Nothing is stored yet, so the token goes in the header by hand.
        addSubscription(mUsersApi.saveNewsletter(mToken, receiveClientEmails, receiveSecondScreenEmails)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MessageResponse>() {
                    @Override
                    public void accept(MessageResponse response) throws Exception {
                        mView.showProgress(false);
                        mUser.setReceiveClientEmails(receiveClientEmails);
                        mUser.setReceiveSecondScreenEmails(receiveSecondScreenEmails);
                        // mPassword may be null after a Facebook or Google login, and it is stored
                        // as it stands.
                        storeLogin(mToken, mUser, mPassword);
                        // The main screen opens only after the login is stored.
                        mListener.mainScreen();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // On failure nothing is stored and the fields keep their values, so save
                        // can simply be tried again.
                        mView.showProgress(false);
                        mView.error(e);
                    }
                }));
    }
}
