/*
 * Single host activity for the sign-up screens. onCreate reads the "title" extra, shows it, and on
 * first creation picks the matching fragment by comparing the title with localized titles, falling
 * back to login. The fragments' listener callbacks are handled by starting new instances of this
 * activity with another title, swapping in the social sign-up fragment, or clearing the task to
 * open the main screen.
 */
package london.secondscreen.ui.signup;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import london.secondscreen.R;
import london.secondscreen.model.User;
import london.secondscreen.ui.BaseActivity;
import london.secondscreen.ui.MainActivity;
import london.secondscreen.viewmodel.signup.LoginFragmentListener;
import london.secondscreen.viewmodel.signup.SignupFragmentListener;

public class SignUpActivity extends BaseActivity
        implements LoginFragmentListener, SignupFragmentListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_template);

        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);

        setupActionBar();

        // Get title from intent
        Intent intent = getIntent();
        // The title extra is required; without it the comparisons below throw a
        // NullPointerException.
        String title = intent.getStringExtra("title");
        setTitle(title);

        // Select content
        if (savedInstanceState == null) {
            // Reached only on first creation; on recreation the fragment manager restores the
            // fragment already placed.
            Bundle args = new Bundle();
            Fragment fragment;
            // Case-insensitive match against the localized titles; a title that matches none of
            // them opens LoginFragment.
            if (title.equalsIgnoreCase(getString(R.string.title_sign_up))) {
                fragment = new SignUpFragment();
            } else if (title.equalsIgnoreCase(getString(R.string.title_forgot_password))) {
                fragment = new ForgotPasswordFragment();
            } else if (title.equalsIgnoreCase(getString(R.string.title_change_password))) {
                fragment = new ChangePasswordFragment();
            } else if (title.equalsIgnoreCase(getString(R.string.title_confirm_newsletter))) {
                fragment = new ConfirmNewsletterFragment();
                args.putString("token", intent.getStringExtra("token"));
                args.putParcelable("user", intent.getParcelableExtra("user"));
                // The password is copied only when present, so it is absent from the arguments
                // rather than stored as null.
                if (intent.hasExtra("password"))
                    args.putString("password", intent.getStringExtra("password"));
            } else {
                fragment = new LoginFragment();
            }
            // Every branch gets this bundle, which is empty except in the newsletter case.
            fragment.setArguments(args);
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.content_frame, fragment)
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(menuItem);
    }

    private void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The back arrow shows unless the starter passes showBackButton as false.
            actionBar.setDisplayHomeAsUpEnabled(getIntent().getBooleanExtra("showBackButton", true));
        }
    }

    @Override
    public void forgotPassword() {
        Intent intent = new Intent(this, SignUpActivity.class);
        intent.putExtra("title", getString(R.string.title_forgot_password));
        startActivity(intent);
    }

    @Override
    public void mainScreen() {
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK combined with CLEAR_TASK removes every activity in the task, so back cannot
        // return to sign-up.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void facebookSignup(Bundle bundle) {
        // Replace fragment
        Fragment fragment;

        fragment = new SignUpSocialFragment();
        fragment.setArguments(bundle);

        // Added to the back stack so back returns to the previous fragment.
        // commitAllowingStateLoss lets the swap happen even after state was saved, at the cost of
        // losing it on restore.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.content_frame, fragment)
                .addToBackStack(SignUpSocialFragment.class.getSimpleName())
                .commitAllowingStateLoss();
    }

    @Override
    public void confirmNewsletterScreen(String token, User user, String password) {
        // Opens a fresh instance of this activity whose title selects ConfirmNewsletterFragment in
        // onCreate, with the extras that onCreate copies into its arguments.
        Intent intent = new Intent(this, SignUpActivity.class);
        intent.putExtra("title", getString(R.string.title_confirm_newsletter));
        intent.putExtra("token", token);
        intent.putExtra("user", user);
        if (password != null)
            intent.putExtra("password", password);
        startActivity(intent);
    }
}
