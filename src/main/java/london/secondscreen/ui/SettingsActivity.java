/*
 * Builds the settings screen from the shared activity_template layout. Its toolbar becomes the
 * action bar and the title is set, and on first creation SettingsFragment is placed in
 * content_frame.
 */
package london.secondscreen.ui;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import london.secondscreen.R;

/**
 * Hosts SettingsFragment under a toolbar with an up button.
 */
public class SettingsActivity extends BaseActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_template);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        // The null check keeps onCreate from failing when no action bar is present; the up arrow
        // is then simply not shown.
        if (actionBar != null)
        {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        setTitle(R.string.title_settings);

        // After recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null)
        {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.content_frame, new SettingsFragment())
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == android.R.id.home)
        {
            // Up only finishes this activity, which returns to whatever started it rather than to
            // a fixed parent screen.
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
