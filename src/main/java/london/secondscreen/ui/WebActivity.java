/*
 * onCreate wires the toolbar, configures the WebView, installs a client that hides the progress
 * bar when a page finishes, and then loads the URL. The view is destroyed together with the
 * activity.
 */
package london.secondscreen.ui;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import london.secondscreen.R;

/**
 * Shows the page of the "url" extra under a toolbar titled by the "title" extra. With
 * "fitToScreen" the page is zoomed out to the screen width. Links open in the same view.
 */
public class WebActivity extends BaseActivity
{
    private WebView mWebView;
    private ProgressBar mProgressView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
        {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Without the extra the activity keeps its default title.
        if (getIntent().hasExtra("title"))
        {
            setTitle(getIntent().getStringExtra("title"));
        }

        mProgressView = (ProgressBar) findViewById(R.id.progressBar);
        mWebView = (WebView) findViewById(R.id.web_view);

        WebSettings settings = mWebView.getSettings();
        // JavaScript stays on for every page shown here, including pages reached through links.
        settings.setJavaScriptEnabled(true);
        // Overview mode combined with a wide viewport lays the page out at its own width and then
        // zooms out to fit the screen.
        if (getIntent().getBooleanExtra("fitToScreen", false))
        {
            settings.setLoadWithOverviewMode(true);
            settings.setUseWideViewPort(true);
        }

        // Setting a WebViewClient keeps link navigation inside this view. Once hidden, the
        // progress bar is not shown again on later loads.
        mWebView.setWebViewClient(new WebViewClient()
        {
            @Override
            public void onPageFinished(WebView view, String url)
            {
                mProgressView.setVisibility(View.GONE);
            }
        });

        String url = getIntent().getStringExtra("url");
        // With no url nothing is loaded.
        if (url != null)
        {
            mWebView.loadUrl(url);
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        reportScreen("web");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == android.R.id.home)
        {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // destroy releases the WebView's resources, so mWebView must not be used after this point.
        mWebView.destroy();
    }
}
