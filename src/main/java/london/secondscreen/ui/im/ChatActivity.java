/*
 * Shows ChatFragment for a signed-in user. onCreate injects the preferences before calling
 * super.onCreate. A guest is sent to StartActivity and this screen closes. Otherwise the toolbar
 * becomes the action bar with an up arrow, and the fragment is added on a first start. Pressing
 * the up arrow only finishes the activity.
 */
package london.secondscreen.ui.im;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import javax.inject.Inject;

import london.secondscreen.MyApplication;
import london.secondscreen.R;
import london.secondscreen.preferences.UserPreferences;
import london.secondscreen.ui.BaseActivity;
import london.secondscreen.ui.StartActivity;

/**
 * The signed-in user's chats (ChatFragment), titled by the "title" extra. A guest has no chats and
 * goes to the start screen to sign in instead.
 */
public class ChatActivity extends BaseActivity {
    @Inject
    UserPreferences mUserPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ((MyApplication) getApplication()).getAppComponent().inject(this);

        super.onCreate(savedInstanceState);

        // Both a token and stored user preferences are needed, and either missing counts as a
        // guest. The finish and return end onCreate before setContentView, so no layout or
        // fragment is built for a guest.
        if (!mUserPreferences.hasAuthToken() || mUserPreferences.getUserPreferences() == null) {
            startActivity(new Intent(this, StartActivity.class));
            finish();
            return;
        }

        setContentView(R.layout.activity_template);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Without the extra, the activity keeps its default title.
        if (getIntent().hasExtra("title")) {
            setTitle(getIntent().getStringExtra("title"));
        }

        // After recreation the fragment manager restores the ChatFragment itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.content_frame, new ChatFragment())
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home is the up arrow. It closes this activity, which reveals whatever lies below it,
        // rather than starting a parent screen. Other items go to the base class.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
