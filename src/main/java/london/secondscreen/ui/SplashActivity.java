/*
 * Startup screen that loads the remote app settings, stores them and then routes the user.
 * onCreate injects dependencies, reports a tap event when launched from a push with a "pushLabel"
 * extra, and calls loadMenu. Settings are saved before the success callback runs. On failure, a
 * cached menu lets startup continue; otherwise a dialog offers retry or quit. startNextActivity
 * opens a post when the launch URI carries a numeric postId; otherwise it opens MainActivity or
 * StartActivity depending on whether an auth token is stored.
 */
package london.secondscreen.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.TaskStackBuilder;
import android.support.v7.app.AppCompatActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import london.secondscreen.MyApplication;
import london.secondscreen.R;
import london.secondscreen.analytics.Analytics;
import london.secondscreen.api.IDomainsApi;
import london.secondscreen.model.AppMenu;
import london.secondscreen.model.AppSettings;
import london.secondscreen.preferences.AppPreferences;
import london.secondscreen.preferences.UserPreferences;
import london.secondscreen.ui.posts.PostDetailActivity;

public class SplashActivity extends AppCompatActivity
{
    @Inject
    IDomainsApi mDomainsApi;

    @Inject
    UserPreferences mUserPreferences;

    private CompositeDisposable mCompositeDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        ((MyApplication) getApplication()).getAppComponent().inject(this);
        // Injection is done just before this call, so the injected fields are set before the rest
        // of creation.
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_splash);

        Intent intent = getIntent();

        if (intent.hasExtra("pushLabel"))
        {
            // pushValue defaults to 0 when that extra is absent.
            Analytics.reportEvent(this, "NONE", "PushNotification", "TAP", intent.getStringExtra("pushLabel"), intent.getLongExtra("pushValue", 0));
        }

        // Must exist before start(), since loadMenu adds its subscription to it; onDestroy clears
        // it so a late result is disposed instead of delivered.
        mCompositeDisposable = new CompositeDisposable();

        start();
    }

    public void start()
    {
        loadMenu();
    }

    public void loadMenu()
    {
        Observable<AppSettings> observable = mDomainsApi.settings();

        // With a cached menu, the request is cut off after 10 seconds so a slow network falls back
        // to the cache; on first run it waits as long as the request takes.
        if (AppPreferences.isExist(this, "menus"))
        {
            observable = observable.timeout(10000, TimeUnit.MILLISECONDS);
        }

        // delaySubscription holds the request back for one second. doOnNext sits after observeOn,
        // so saveAppSettings runs on the main thread before the success callback.
        mCompositeDisposable.add(observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnNext(saveAppSettings()).delaySubscription(1000, TimeUnit.MILLISECONDS).subscribe(appSettings ->
        {
            startNextActivity();
        }, throwable ->
        {
            // A timeout or network error still proceeds when a menu was saved earlier, which
            // leaves the previously stored settings in use.
            if (AppPreferences.isExist(SplashActivity.this, "menus"))
            {
                startNextActivity();
            }
            else
            {
                new AlertDialog.Builder(SplashActivity.this).setTitle(R.string.title_error)
                        .setMessage(R.string.internet_connection)
                        .setPositiveButton(R.string.retry_button, new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                // Retry starts a fresh request whose subscription joins the same
                                // CompositeDisposable.
                                loadMenu();
                            }
                        }).setNegativeButton(R.string.quit_button, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        finish();
                    }
                }).setOnCancelListener(new DialogInterface.OnCancelListener()
                {
                    @Override
                    public void onCancel(DialogInterface dialog)
                    {
                        // Dismissing the dialog with Back closes the activity just like Quit.
                        finish();
                    }
                }).create().show();
            }
        }));
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        if (mCompositeDisposable != null)
        {
            mCompositeDisposable.clear();
        }
    }

    private Consumer<AppSettings> saveAppSettings()
    {
        return appSettings ->
        {
            // apply() writes to disk asynchronously, but the in-memory values are visible at once,
            // so later reads of "googleClientId" see the new value.
            PreferenceManager.getDefaultSharedPreferences(SplashActivity.this).edit().putBoolean("adsActive", appSettings.adsActive)
                    .putBoolean("readOnly", appSettings.readOnly)
                    .putInt("lineupStartHour", appSettings.lineupStartHour)
                    .putStringSet("stickers", appSettings.stickers)
                    .putString("googleClientId", appSettings.googleClientId)
                    .apply();

            // Only the first menu entry whose content starts with "newsfeed" is removed, because
            // the loop breaks after it; later matches stay in the saved list.
            Iterator<AppMenu> iterator = appSettings.menuConfig.iterator();

            while (iterator.hasNext())
            {
                AppMenu appMenu = iterator.next();

                if (appMenu.content != null && appMenu.content.startsWith("newsfeed"))
                {
                    iterator.remove();
                    break;
                }
            }

            AppPreferences.save(SplashActivity.this, appSettings.menuConfig, "menus");
        };
    }

    public void startNextActivity()
    {
        Uri data = getIntent().getData();
        String postId = null;

        if (data != null)
        {
            // Long.parseLong(null) also throws NumberFormatException, so a missing and a
            // non-numeric postId both end as null; "postId=42" is kept, "postId=abc" dropped.
            postId = data.getQueryParameter("postId");

            try
            {
                Long.parseLong(postId);
            }
            catch (NumberFormatException e)
            {
                postId = null;
            }
        }

        if (postId != null)
        {
            Intent intent = new Intent(this, PostDetailActivity.class);
            intent.putExtra("title", getString(R.string.title_post));
            intent.putExtra("postId", Long.parseLong(postId));

            // addParentStack places PostDetailActivity's declared parent activities beneath it, so
            // Back from the post leads into the app.
            TaskStackBuilder.create(this).addParentStack(PostDetailActivity.class).addNextIntent(intent).startActivities();
        }
        else
        {
            Class<? extends Activity> nextActivityClass = null;

            // A stored auth token leads to MainActivity; without one, the user goes to
            // StartActivity.
            if (mUserPreferences.hasAuthToken())
            {
                nextActivityClass = MainActivity.class;
            }
            else
            {
                nextActivityClass = StartActivity.class;
            }

            Intent intent = new Intent(this, nextActivityClass);

            // The "content" extra from the launch intent is passed on unchanged when present.
            if (getIntent().hasExtra("content"))
            {
                intent.putExtra("content", getIntent().getStringExtra("content"));
            }

            startActivity(intent);
            // Finishes the splash so it does not stay on the back stack behind the next screen.
            ActivityCompat.finishAfterTransition(this);
        }
    }
}
