package london.secondscreen.ui.signup;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import london.secondscreen.R;
import london.secondscreen.model.User;
import london.secondscreen.ui.BaseActivity;
import london.secondscreen.viewmodel.signup.SignupFragmentListener;

/**
 * Hosts EditProfileFragment under a toolbar with an up button and the "title" extra. A saved
 * profile closes it.
 */
public class EditProfileActivity extends BaseActivity implements SignupFragmentListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_template);

        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        setTitle(getIntent().getStringExtra("title"));

        // After recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.content_frame, new EditProfileFragment())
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

    @Override
    public void mainScreen() {
        // The profile was saved and stored: back to where it was opened from.
        finish();
    }

    // The profile form has no social buttons and saves no login, so the two steps below are never
    // reached from it.

    @Override
    public void confirmNewsletterScreen(String token, User user, String password) {
    }

    @Override
    public void facebookSignup(Bundle bundle) {
    }
}
