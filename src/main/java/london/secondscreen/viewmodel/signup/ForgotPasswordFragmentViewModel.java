package london.secondscreen.viewmodel.signup;

import android.databinding.ObservableField;
import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import london.secondscreen.R;
import london.secondscreen.api.IUsersApi;
import london.secondscreen.api.ServerException;
import london.secondscreen.api.response.MessageResponse;
import london.secondscreen.viewmodel.BaseViewModel;

/**
 * Asks the server to send a password reset to the e-mail in mLogin. mLoginError is null unless
 * the field or the server's answer about it is wrong.
 */
public class ForgotPasswordFragmentViewModel extends BaseViewModel<ForgotPasswordFragmentView> {

    public ObservableField<String> mLogin = new ObservableField<>();
    public ObservableField<String> mLoginError = new ObservableField<>();

    private final IUsersApi mUsersApi;

    public ForgotPasswordFragmentViewModel(ForgotPasswordFragmentView view, IUsersApi usersApi) {
        mUsersApi = usersApi;
        attach(view);
    }

    public void send() {
        String email = mLogin.get() == null ? "" : mLogin.get().trim();
        if (TextUtils.isEmpty(email)) {
            mLoginError.set(mView.getString(R.string.error_field_required));
            return;
        }
        mLoginError.set(null);

        mView.showProgress(true);
        addSubscription(mUsersApi.forgotPassword(email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MessageResponse>() {
                    @Override
                    public void accept(MessageResponse response) throws Exception {
                        mView.showProgress(false);
                        mView.showMessage(response.message);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.showProgress(false);
                        // The server's refusal (no such account, bad address) belongs to the
                        // field; anything else is a toast.
                        if (e instanceof ServerException) {
                            mLoginError.set(e.getMessage());
                        } else {
                            mView.error(e);
                        }
                    }
                }));
    }

    /**
     * The keyboard's done key sends. False lets the field close the keyboard.
     */
    public boolean onDoneAction() {
        send();
        return false;
    }
}
