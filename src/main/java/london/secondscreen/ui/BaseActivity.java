package london.secondscreen.ui;

import android.support.v7.app.AppCompatActivity;

import london.secondscreen.analytics.Analytics;

/**
 * Base of the app's activities. Each one sets up its own toolbar with setSupportActionBar and
 * handles the up button (android.R.id.home) itself.
 */
public class BaseActivity extends AppCompatActivity
{
    public void reportScreen(String screenName)
    {
        Analytics.reportScreen(this, screenName);
    }
}
