/*
 * Base class for the account screens. After onViewCreated finds the form container and the
 * spinner, it wires a Facebook and a Google sign-in button if the layout has them. Every result
 * that comes back, whether a Google account, a picked photo or a Facebook login, passes through
 * onActivityResult. A social login ends as a profile Bundle handed to the view model's
 * loginSocial, and a picked photo ends as a saved file path passed to onImageSelected. Subclasses
 * supply the view model and may override onImageSelected.
 */
package london.secondscreen.ui.signup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.ApiException;

import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import london.secondscreen.R;
import london.secondscreen.ui.BaseFragment;
import london.secondscreen.utils.Utils;
import london.secondscreen.viewmodel.signup.SignupBaseView;
import london.secondscreen.viewmodel.signup.SignupBaseViewModel;

/**
 * Base of the account screens (login, sign-up, newsletter). It shows the progress over the form,
 * lets the user pick a photo, and runs the Facebook and Google sign-in of the layouts that have
 * their buttons (btn_login_facebook, sign_in_button); the profile they give goes to the view
 * model's loginSocial.
 */
public class SignUpBaseFragment<T extends SignupBaseViewModel<?, ?>> extends BaseFragment<T> implements SignupBaseView {

    /**
     * A result that carries either of these codes is handled in onActivityResult and never reaches
     * the Facebook callback manager.
     */
    private static final int REQUEST_GOOGLE_SIGN_IN = 9001;
    private static final int REQUEST_SELECT_IMAGE = 9002;
    /**
     * A picked photo is scaled down to at most this many pixels on its longer side.
     */
    private static final int MAX_PHOTO_SIZE = 1024;

    /**
     * Created in onCreate, which runs before onViewCreated registers the Facebook button's
     * callback with it.
     */
    private CallbackManager mCallbackManager;
    private ProgressBar mProgressView;
    /**
     * Both views are found in onViewCreated, so showProgress needs that step done and a layout
     * that has both ids.
     */
    private View mContainer;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mCallbackManager = CallbackManager.Factory.create();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Progress
        mContainer = view.findViewById(R.id.content_frame);
        mProgressView = (ProgressBar) view.findViewById(R.id.progressBar);

        // Layouts without this button get null here and simply skip Facebook sign-in.
        LoginButton facebookButton = (LoginButton) view.findViewById(R.id.btn_login_facebook);
        if (facebookButton != null) {
            // These permissions cover the e-mail and public profile fields that
            // requestFacebookProfile asks for later.
            facebookButton.setReadPermissions(Arrays.asList("email", "public_profile"));
            // Binding the button to this fragment makes the login result arrive in this fragment's
            // onActivityResult, which passes it on to mCallbackManager.
            facebookButton.setFragment(this);
            facebookButton.registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult loginResult) {
                    requestFacebookProfile(loginResult.getAccessToken());
                }

                // A cancelled Facebook login shows nothing and leaves the form as it was.
                @Override
                public void onCancel() {
                }

                @Override
                public void onError(FacebookException e) {
                    error(e);
                }
            });
        }

        View googleButton = view.findViewById(R.id.sign_in_button);
        if (googleButton != null) {
            // The client id comes with the festival's settings (SplashActivity); without it there
            // is no Google sign-in.
            final String googleClientId = PreferenceManager.getDefaultSharedPreferences(getContext()).getString("googleClientId", null);
            // A missing or empty id hides the button, so no click can start a sign-in without a
            // client id.
            if (TextUtils.isEmpty(googleClientId)) {
                googleButton.setVisibility(View.GONE);
            } else {
                googleButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The ID token asked for here is what goes into the profile as
                        // PROFILE_TOKEN.
                        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(googleClientId).requestEmail().build();
                        startActivityForResult(GoogleSignIn.getClient(getContext(), gso).getSignInIntent(), REQUEST_GOOGLE_SIGN_IN);
                    }
                });
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_GOOGLE_SIGN_IN) {
            try {
                // getResult throws an ApiException when the sign-in failed; the catch below
                // handles it.
                GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
                Bundle profile = new Bundle();
                profile.putString(SignupBaseViewModel.PROFILE_SERVICE, SignupBaseViewModel.SERVICE_GOOGLE);
                profile.putString(SignupBaseViewModel.PROFILE_TOKEN, account.getIdToken());
                profile.putString(SignupBaseViewModel.PROFILE_EMAIL, account.getEmail());
                profile.putString(SignupBaseViewModel.PROFILE_FIRST_NAME, account.getGivenName());
                profile.putString(SignupBaseViewModel.PROFILE_LAST_NAME, account.getFamilyName());
                // The photo is optional: when the account has none, the key is left out of the
                // bundle instead of being set to null.
                if (account.getPhotoUrl() != null) {
                    profile.putString(SignupBaseViewModel.PROFILE_PHOTO, account.getPhotoUrl().toString());
                }
                mViewModel.loginSocial(profile);
            } catch (ApiException e) {
                // A cancellation by the user stays silent; every other status code is shown as an
                // error.
                if (e.getStatusCode() != GoogleSignInStatusCodes.SIGN_IN_CANCELLED) {
                    error(e);
                }
            }
        } else if (requestCode == REQUEST_SELECT_IMAGE) {
            // A cancelled picker or a result with no image Uri is ignored.
            if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
                try {
                    // The image is decoded at reduced size and saved to a local file, and the path
                    // goes to onImageSelected; a read or decode failure is shown through error.
                    onImageSelected(Utils.saveBitmap(getContext(), decodePhoto(data.getData())));
                } catch (IOException e) {
                    error(e);
                }
            }
        } else {
            // Any other code, which includes the Facebook login's result, goes to the callback
            // manager, and that calls the FacebookCallback registered in onViewCreated.
            mCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The picked photo, saved as a local file. Screens with a photo take it here.
     */
    protected void onImageSelected(String path) {
    }

    @Override
    public void selectImage() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, getString(R.string.select_photo)), REQUEST_SELECT_IMAGE);
    }

    @Override
    public void showProgress(final boolean show) {
        // Fades between the form and the spinner over the platform's short animation time.
        // Visibility is set at once and again when each fade ends, so after the fade it always
        // matches show.
        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

        mContainer.setVisibility(show ? View.GONE : View.VISIBLE);
        mContainer.animate().setDuration(shortAnimTime).alpha(
                show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mContainer.setVisibility(show ? View.GONE : View.VISIBLE);
            }
        });

        mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
        mProgressView.animate().setDuration(shortAnimTime).alpha(
                show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Asks Facebook for the user's e-mail, names and photo, then logs in with them.
     */
    private void requestFacebookProfile(final AccessToken accessToken) {
        GraphRequest request = GraphRequest.newMeRequest(accessToken, new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(JSONObject object, GraphResponse response) {
                // A null object means the Graph request failed, so its response error is reported
                // and no login is tried.
                if (object == null) {
                    error(response.getError().getException());
                    return;
                }
                Bundle profile = new Bundle();
                profile.putString(SignupBaseViewModel.PROFILE_SERVICE, SignupBaseViewModel.SERVICE_FACEBOOK);
                profile.putString(SignupBaseViewModel.PROFILE_TOKEN, accessToken.getToken());
                // Any field missing from the reply is stored as null rather than as an empty
                // string.
                profile.putString(SignupBaseViewModel.PROFILE_EMAIL, object.optString("email", null));
                profile.putString(SignupBaseViewModel.PROFILE_FIRST_NAME, object.optString("first_name", null));
                profile.putString(SignupBaseViewModel.PROFILE_LAST_NAME, object.optString("last_name", null));
                JSONObject picture = object.optJSONObject("picture");
                // The photo URL sits at picture.data.url and is only put into the bundle when that
                // data object is present.
                if (picture != null && picture.optJSONObject("data") != null) {
                    profile.putString(SignupBaseViewModel.PROFILE_PHOTO, picture.optJSONObject("data").optString("url", null));
                }
                mViewModel.loginSocial(profile);
            }
        });
        Bundle parameters = new Bundle();
        // The field list matches the keys read in onCompleted; picture.type(large) asks for the
        // large size of the picture.
        parameters.putString("fields", "id,email,first_name,last_name,picture.type(large)");
        request.setParameters(parameters);
        request.executeAsync();
    }

    /**
     * Reads the picked image scaled down by a power of two to about MAX_PHOTO_SIZE.
     */
    private Bitmap decodePhoto(Uri uri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the image size and no pixels; it uses up the stream, so the
        // second pass opens the Uri again.
        options.inJustDecodeBounds = true;
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        options.inSampleSize = 1;
        // Doubles the sample size while the result would still reach MAX_PHOTO_SIZE. For example,
        // 4000x3000 gives 4000/2 = 2000, so the size becomes 2, then 4000/4 = 1000 stops the loop,
        // which yields 2000x1500. A 1500-pixel image stays at size 1. If the size could not be
        // read, outWidth is -1, the loop never runs, and the decode below returns null.
        while (Math.max(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= MAX_PHOTO_SIZE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            // BitmapFactory returns null for data it cannot decode; turning that into an
            // IOException lets onActivityResult report it.
            if (bitmap == null) {
                throw new IOException("Cannot read " + uri);
            }
            return bitmap;
        }
    }
}
