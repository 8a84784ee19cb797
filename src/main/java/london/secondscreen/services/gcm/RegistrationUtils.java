package london.secondscreen.services.gcm;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Push registration: the device's push token is saved with the server once, and again whenever
 * the token changes. MainActivity checks it on every start where Google Play services are there.
 */
public class RegistrationUtils {
    private static final String KEY_SENT_TOKEN = "pushTokenSent";

    /**
     * Getting the token may take a request, so the check runs in RegistrationJobService.
     */
    public static void checkRegistration(Context context) {
        RegistrationJobService.enqueueWork(context);
    }

    /**
     * The token last saved with the server, or null.
     */
    static String getSentToken(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(KEY_SENT_TOKEN, null);
    }

    static void setSentToken(Context context, String token) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(KEY_SENT_TOKEN, token).apply();
    }
}
