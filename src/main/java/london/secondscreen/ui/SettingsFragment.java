/*
 * Settings screen with links to legal pages, password and profile editing, a logout action and a
 * version label. Dagger fills the users API and preferences in onCreate, and onViewCreated wires
 * every button to onClick. onClick switches on the view id to start WebActivity, SignUpActivity or
 * EditProfileActivity, or to log out and restart at StartActivity. Logout signs out of the server,
 * Facebook and, when a client id is stored, Google, then clears the stored password and token.
 */
package london.secondscreen.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import london.secondscreen.MyApplication;
import london.secondscreen.R;
import london.secondscreen.api.IUsersApi;
import london.secondscreen.databinding.FragmentSettingsBinding;
import london.secondscreen.preferences.UserPreferences;
import london.secondscreen.ui.signup.EditProfileActivity;
import london.secondscreen.ui.signup.SignUpActivity;

public class SettingsFragment extends BaseFragment implements View.OnClickListener
{
    @Inject
    IUsersApi mUsersService;

    @Inject
    UserPreferences mUserPreferences;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ((MyApplication) getContext().getApplicationContext()).getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        FragmentSettingsBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // Each configured button also has its compound drawables tinted; the logout button only
        // gets the listener, so its icons keep their colours.
        configButton(view, R.id.btn_terms_and_conditions);
        configButton(view, R.id.btn_privacy_policy);
        configButton(view, R.id.btn_change_password);
        configButton(view, R.id.btn_edit_profile);

        View btnLogout = view.findViewById(R.id.btn_logout);
        btnLogout.setOnClickListener(this);

        TextView version = (TextView) view.findViewById(R.id.version);
        // Fills the version string resource with these fixed values as format arguments.
        version.setText(getString(R.string.version, "3.71", 1083));
    }

    @Override
    public void onResume()
    {
        super.onResume();
        reportScreen("settings");
    }

    public void configButton(View view, int id)
    {
        Button btnTmp = (Button) view.findViewById(id);
        btnTmp.setOnClickListener(this);
        // Relative compound drawables come as start, top, end, bottom; empty slots are null and
        // adjustColor skips them.
        adjustColor(btnTmp.getCompoundDrawablesRelative());
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.btn_logout:
            {
                // logout runs before the next activity starts; NEW_TASK with CLEAR_TASK then
                // removes every activity in the current task, so Back cannot return to signed-in
                // screens.
                logout();
                Intent intent = new Intent(getContext(), StartActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                break;
            }
            case R.id.btn_terms_and_conditions:
            {
                Intent intent = new Intent(getContext(), WebActivity.class);
                intent.putExtra("title", getString(R.string.title_terms_and_conditions));
                intent.putExtra("url", getString(R.string.terms_and_conditions_url));
                startActivity(intent);
                break;
            }
            case R.id.btn_privacy_policy:
            {
                Intent intent = new Intent(getContext(), WebActivity.class);
                intent.putExtra("title", getString(R.string.title_privacy_policy));
                intent.putExtra("url", getString(R.string.privacy_policy_url));
                startActivity(intent);
                break;
            }
            case R.id.btn_change_password:
            {
                // Change password opens SignUpActivity with only a title extra.
                Intent intent = new Intent(getContext(), SignUpActivity.class);
                intent.putExtra("title", getString(R.string.title_change_password));
                startActivity(intent);
                break;
            }
            case R.id.btn_edit_profile:
            {
                Intent intent = new Intent(getContext(), EditProfileActivity.class);
                intent.putExtra("title", getString(R.string.title_edit_profile));
                startActivity(intent);
                break;
            }
        }
    }

    private void logout()
    {
        // The server logout call is fired without waiting and the subscription is not kept; both
        // its result and any error are ignored, so the local sign-out below proceeds either way.
        mUsersService.logout().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(response ->
        {
        }, error ->
        {

        });

        LoginManager.getInstance().logOut();

        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        // This is the client id SplashActivity stores from the app settings; without it, no Google
        // sign-out is attempted.
        String googleClientId = defaultSharedPreferences.getString("googleClientId", null);

        if (!TextUtils.isEmpty(googleClientId))
        {
            // Builds a client with default sign-in options plus id-token and email requests, then
            // signs it out; the returned task is not awaited.
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(googleClientId).requestEmail().build();
            GoogleSignInClient signInClient = GoogleSignIn.getClient(getContext(), gso);
            signInClient.signOut();
        }

        // Local credentials are cleared last, after the remote and social sign-outs have been
        // started.
        mUserPreferences.clearPassword();
        mUserPreferences.clearAuthToken();
    }

    public void adjustColor(Drawable[] drawables)
    {
        for (Drawable drawable : drawables)
        {
            if (drawable != null)
            {
                // SRC_ATOP keeps each drawable's alpha shape and paints it with the list text
                // colour.
                drawable.setColorFilter(ContextCompat.getColor(getContext(), R.color.list_text_color), PorterDuff.Mode.SRC_ATOP);
            }
        }
    }
}
