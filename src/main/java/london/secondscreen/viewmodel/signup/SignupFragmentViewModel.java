package london.secondscreen.viewmodel.signup;

import android.app.Application;
import android.databinding.ObservableArrayMap;
import android.databinding.ObservableField;
import android.databinding.ObservableMap;
import android.os.Bundle;
import android.util.Patterns;
import android.webkit.URLUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import london.secondscreen.R;
import london.secondscreen.api.IUsersApi;
import london.secondscreen.api.ServerException;
import london.secondscreen.api.response.LoginResponse;
import london.secondscreen.api.response.MessageResponse;
import london.secondscreen.model.User;
import london.secondscreen.model.UserGenre;
import london.secondscreen.preferences.UserPreferences;
import london.secondscreen.viewmodel.UnauthorizedHandler;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The profile form of three screens: sign-up with e-mail (register), sign-up after a Facebook or
 * Google login (socialRegister) and editing the profile (save).
 *
 * mUser holds the form as the layouts bind it: text under its field name, "gender" as its label,
 * "monthOfBirth" as an Integer counted from 0, "country" as a Locale, "userPhoto" (or "photo" of a
 * social profile) as a URL or a local file path. A field's error is under "&lt;field&gt;Error",
 * present only while there is one. The user name and e-mail are checked with the server while
 * they are typed: "userNameOK"/"emailOK" mark a free one, the error a taken one.
 */
public class SignupFragmentViewModel extends SignupBaseViewModel<SignupBaseView, SignupFragmentListener> {

    public ObservableArrayMap<String, Object> mUser = new ObservableArrayMap<>();
    public ObservableField<Boolean> mReceiveClientEmails = new ObservableField<>(false);
    public ObservableField<Boolean> mReceiveSecondScreenEmails = new ObservableField<>(false);
    public ObservableField<Boolean> mTermsAndConditions = new ObservableField<>(false);

    /**
     * Sent as typed (trimmed); the other fields need converting.
     */
    private static final String[] TEXT_FIELDS = {"email", "userName", "firstName", "lastName", "bio", "city", "dayOfBirth", "yearOfBirth"};
    /**
     * Fields checked with the server while typed; their errors come from that check.
     */
    private static final List<String> CHECKED_FIELDS = Arrays.asList("userName", "email");
    /**
     * Typing pause before a field is checked.
     */
    private static final long CHECK_DELAY = 500;

    private final Map<String, String> mCheckedValues = new HashMap<>();
    private final Map<String, Disposable> mChecks = new HashMap<>();
    private final List<String> mPropertyKeys = new ArrayList<>();

    private String mSocialService;
    private String mSocialToken;

    public SignupFragmentViewModel(Application application, SignupBaseView view, IUsersApi usersApi, UserPreferences userPreferences, SignupFragmentListener listener) {
        super(application, view, usersApi, userPreferences, listener);

        mUser.addOnMapChangedCallback(new ObservableMap.OnMapChangedCallback<ObservableMap<String, Object>, String, Object>() {
            @Override
            public void onMapChanged(ObservableMap<String, Object> sender, String key) {
                if ("userName".equals(key)) {
                    check(key, mUsersApi::checkUsername);
                } else if ("email".equals(key)) {
                    check(key, mUsersApi::checkEmail);
                }
            }
        });
    }

    /**
     * Fills the form from the profile bundle of a Facebook or Google login (see
     * {@link SignupBaseViewModel#loginSocial(Bundle)}); its token goes with socialRegister.
     */
    public void setSocialProfile(Bundle profile) {
        mSocialService = profile.getString(PROFILE_SERVICE);
        mSocialToken = profile.getString(PROFILE_TOKEN);
        mUser.put("email", profile.getString(PROFILE_EMAIL));
        mUser.put("firstName", profile.getString(PROFILE_FIRST_NAME));
        mUser.put("lastName", profile.getString(PROFILE_LAST_NAME));
        mUser.put("photo", profile.getString(PROFILE_PHOTO));
    }

    public void register() {
        if (!validate("email", "password", "repeatPassword", "firstName", "lastName", "userName") || !termsAccepted()) {
            return;
        }

        String password = text("password");
        MultipartBody.Builder form = profileForm();
        form.addFormDataPart("password", password);
        send(mUsersApi.singUp(form.build()), password);
    }

    public void socialRegister() {
        if (!validate("userName") || !termsAccepted()) {
            return;
        }

        MultipartBody.Builder form = profileForm();
        if (SERVICE_GOOGLE.equals(mSocialService)) {
            form.addFormDataPart("google_token", mSocialToken);
            send(mUsersApi.signUpGoogle(form.build()), null);
        } else {
            form.addFormDataPart("fb_token", mSocialToken);
            send(mUsersApi.signUpFacebook(form.build()), null);
        }
    }

    /**
     * Saves the signed-in user's profile; the saved user is stored and the screen closes.
     */
    public void save() {
        if (!validate("email", "firstName", "lastName")) {
            return;
        }

        mView.showProgress(true);
        addSubscription(mUsersApi.saveProfile(profileForm().build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new UnauthorizedHandler<>(mApplication, mUserPreferences))
                .subscribe(user -> {
                    mView.showProgress(false);
                    mUserPreferences.setUserPreferences(user);
                    mListener.mainScreen();
                }, e -> {
                    mView.showProgress(false);
                    mView.error(e);
                }));
    }

    public void selectImage() {
        mView.selectImage();
    }

    /**
     * The photo the user picked, as a local file; it is uploaded with the form.
     */
    public void setPhoto(String path) {
        mUser.put("userPhoto", path);
    }

    /**
     * Loads the user's extra profile properties into the form, under their own names, and sends
     * them back with save.
     */
    public void loadProperties() {
        addSubscription(mUsersApi.loadMyProperties()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new UnauthorizedHandler<>(mApplication, mUserPreferences))
                .subscribe(properties -> {
                    for (Map.Entry<String, String> property : properties.entrySet()) {
                        if (!mPropertyKeys.contains(property.getKey())) {
                            mPropertyKeys.add(property.getKey());
                        }
                        mUser.put(property.getKey(), property.getValue());
                    }
                }, e -> mView.error(e)));
    }

    @Override
    protected void socialSignup(Bundle profile) {
        mListener.facebookSignup(profile);
    }

    private void send(Observable<LoginResponse> request, final String password) {
        mView.showProgress(true);
        addSubscription(request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    mView.showProgress(false);
                    onLogin(response, password);
                }, e -> {
                    mView.showProgress(false);
                    mView.error(e);
                }));
    }

    /**
     * A changed value clears its mark and error and, after a typing pause, asks the server. An
     * empty value, and the signed-in user's own name or e-mail, are not asked about.
     */
    private void check(final String key, final Function<String, Observable<MessageResponse>> request) {
        final String value = text(key).trim();
        if (value.equals(mCheckedValues.get(key))) {
            return;
        }
        mCheckedValues.put(key, value);

        Disposable running = mChecks.remove(key);
        if (running != null) {
            running.dispose();
        }
        mUser.remove(key + "OK");
        mUser.remove(key + "Error");
        if (value.isEmpty() || isOwn(key, value)) {
            return;
        }

        Disposable check = Observable.timer(CHECK_DELAY, TimeUnit.MILLISECONDS, Schedulers.io())
                .flatMap(tick -> request.apply(value))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> mUser.put(key + "OK", true), e -> {
                    // Only the server's answer marks the field; a failed connection leaves it
                    // for the server to judge on sending.
                    if (e instanceof ServerException) {
                        mUser.put(key + "Error", e.getMessage());
                    }
                });
        mChecks.put(key, check);
        addSubscription(check);
    }

    private boolean isOwn(String key, String value) {
        User user = mUserPreferences.hasAuthToken() ? mUserPreferences.getUserPreferences() : null;
        if (user == null) {
            return false;
        }
        return value.equalsIgnoreCase("email".equals(key) ? user.getEmail() : user.getUserName());
    }

    /**
     * Sets or clears the error of each field; an error of the server's check stays while its
     * value is unchanged. True when none of the fields has an error.
     */
    private boolean validate(String... keys) {
        boolean valid = true;
        for (String key : keys) {
            String value = text(key);
            String error = null;
            if (value.trim().isEmpty()) {
                error = mApplication.getString(R.string.error_field_required);
            } else if ("email".equals(key) && !Patterns.EMAIL_ADDRESS.matcher(value.trim()).matches()) {
                error = mApplication.getString(R.string.error_invalid_email);
            } else if ("repeatPassword".equals(key) && !value.equals(text("password"))) {
                error = mApplication.getString(R.string.error_passwords_dont_match);
            }

            if (error != null) {
                mUser.put(key + "Error", error);
            } else if (!CHECKED_FIELDS.contains(key)) {
                mUser.remove(key + "Error");
            }
            if (mUser.containsKey(key + "Error")) {
                valid = false;
            }
        }
        return valid;
    }

    private boolean termsAccepted() {
        if (!Boolean.TRUE.equals(mTermsAndConditions.get())) {
            mView.showMessage(mApplication.getString(R.string.error_accept_terms));
            return false;
        }
        return true;
    }

    private String text(String key) {
        Object value = mUser.get(key);
        return value == null ? "" : value.toString();
    }

    /**
     * The profile as the server takes it: gender as a UserGenre value, the month counted from 1,
     * the country as its ISO code, and the photo as a URL or an uploaded file.
     */
    private MultipartBody.Builder profileForm() {
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (String key : TEXT_FIELDS) {
            if (mUser.get(key) != null) {
                form.addFormDataPart(key, text(key).trim());
            }
        }
        for (String key : mPropertyKeys) {
            form.addFormDataPart(key, text(key));
        }

        Object gender = mUser.get("gender");
        if (gender != null) {
            form.addFormDataPart("gender", gender.equals(mApplication.getString(R.string.gender_male)) ? UserGenre.GENRE_MALE
                    : gender.equals(mApplication.getString(R.string.gender_female)) ? UserGenre.GENRE_FEMALE : UserGenre.GENRE_OTHER);
        }
        Object month = mUser.get("monthOfBirth");
        if (month != null) {
            form.addFormDataPart("monthOfBirth", String.valueOf((Integer) month + 1));
        }
        Object country = mUser.get("country");
        if (country != null) {
            form.addFormDataPart("country", ((Locale) country).getCountry());
        }
        form.addFormDataPart("receiveClientEmails", String.valueOf(Boolean.TRUE.equals(mReceiveClientEmails.get())));
        form.addFormDataPart("receiveSecondScreenEmails", String.valueOf(Boolean.TRUE.equals(mReceiveSecondScreenEmails.get())));

        Object photo = mUser.get("userPhoto") != null ? mUser.get("userPhoto") : mUser.get("photo");
        if (photo != null) {
            String path = photo.toString();
            if (URLUtil.isNetworkUrl(path)) {
                form.addFormDataPart("userPhoto", path);
            } else {
                File file = new File(path);
                form.addFormDataPart("photo", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
            }
        }
        return form;
    }
}
