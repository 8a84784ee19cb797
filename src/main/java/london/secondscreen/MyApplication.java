/*
 * Application subclass that runs the app's one-time startup and holds the state that other code
 * reaches through getApplication. On create it enables vector drawables from resources, looks up
 * the analytics tracker config, installs a StrictMode VM policy on API 24 and above, starts
 * Crashlytics through Fabric and then builds the Dagger component. Both the component and the
 * Google Analytics tracker live here for the life of the process, and the tracker is created only
 * when first requested.
 */
package london.secondscreen;

import android.content.Context;
import android.os.Build;
import android.os.StrictMode;
import android.support.multidex.MultiDexApplication;
import android.support.v7.app.AppCompatDelegate;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import io.fabric.sdk.android.Fabric;

import london.secondscreen.api.response.CreateResponse;
import london.secondscreen.di.AppComponent;
import london.secondscreen.di.DaggerMainAppComponent;
import london.secondscreen.di.module.AppModule;
import london.secondscreen.di.module.NetworkApi;
import london.secondscreen.di.module.UserModule;

public class MyApplication extends MultiDexApplication {
    protected AppComponent mAppComponent;
    private int mGlobalTracker;
    private Tracker mTracker;

    @Override
    public void onCreate() {
        super.onCreate();
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // 0 when the flavor ships no analytics tracker config
        this.mGlobalTracker = getResources().getIdentifier("global_tracker", "xml", getPackageName());
        // The builder enables no checks, so on API 24 and above the VM policy is replaced by one
        // that detects nothing.
        if (Build.VERSION.SDK_INT >= 24) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
        Fabric.with(this, new Crashlytics());
        initAppComponents();
    }

    /**
     * Runs only after Fabric has started, so getAppComponent returns null until onCreate gets this
     * far. The API base URL is read from the system property "secondscreen.api.url", and the given
     * default is used when that property is unset. Subclasses may override this method to build a
     * different component.
     */
    protected void initAppComponents() {
        this.mAppComponent = DaggerMainAppComponent.builder()
                .appModule(new AppModule(this))
                .userModule(new UserModule())
                .networkApi(new NetworkApi(System.getProperty("secondscreen.api.url", "https://api.example/")))
                .build();
    }

    public AppComponent getAppComponent() {
        return this.mAppComponent;
    }

    /**
     * Throws ClassCastException if the application context is not a MyApplication.
     */
    public static MyApplication getApplication(Context context) {
        return (MyApplication) context.getApplicationContext();
    }

    /**
     * A tracker is created only when the config id is nonzero and none exists yet. If the id is 0,
     * every call returns null. Synchronization keeps two threads from each creating a tracker on
     * the first call.
     */
    public synchronized Tracker getDefaultTracker() {
        if (!(this.mGlobalTracker == 0 || this.mTracker != null)) {
            this.mTracker = GoogleAnalytics.getInstance(this).newTracker(this.mGlobalTracker);
        }
        return this.mTracker;
    }

    public void onPushTokenResponse(CreateResponse createResponse) {
    }
}
