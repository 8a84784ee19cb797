/*
 * Checks connectivity through ConnectivityManager, using either the Application stored in the
 * instance or any Context passed to the static method.
 */
package london.secondscreen.api;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a network connection at the moment of the call.
 */
public class NetworkMonitor {

    /**
     * Holding the Application lets callers check connectivity without passing a Context of their
     * own.
     */
    private final Application mApplication;

    public NetworkMonitor(Application application) {
        mApplication = application;
    }

    public boolean isConnected() {
        return isConnected(mApplication);
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // With no active network, getActiveNetworkInfo returns null, which counts as not
        // connected.
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
