package london.secondscreen.utils;

import android.content.Context;
import android.provider.Settings;

/**
 * An id of this device that stays the same for the app's install.
 */
public class DeviceId {

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : "";
    }
}
