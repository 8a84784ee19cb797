package london.secondscreen.preferences;

import android.content.SharedPreferences;

import com.google.android.vending.licensing.Obfuscator;
import com.google.android.vending.licensing.ValidationException;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import london.secondscreen.model.User;

/**
 * The signed-in user's data. Every value is stored through the Obfuscator, bound to its key; a
 * value that does not read back counts as absent. All methods are synchronized, so the object is
 * shared by the UI and the network threads.
 */
public class UserPreferences {

    private static final String KEY_USER = "user";
    private static final String KEY_AUTH_TOKEN = "authToken";
    private static final String KEY_PASSWORD = "password";
    private static final String KEY_SITE_MAP_URL = "siteMapUrl";
    /**
     * Prefix with the user id appended, so counts are kept apart per user; for example, user 42
     * gives "totalNotifications_42".
     */
    private static final String KEY_TOTAL_NOTIFICATIONS = "totalNotifications_";
    private static final String KEY_NEW_NOTIFICATIONS = "newNotifications_";

    private final SharedPreferences mPreferences;
    private final Obfuscator mObfuscator;
    /**
     * Gson skips transient fields by default, so User's processing flag is not stored.
     */
    private final Gson mGson = new GsonBuilder().create();

    public UserPreferences(SharedPreferences preferences, Obfuscator obfuscator) {
        mPreferences = preferences;
        mObfuscator = obfuscator;
    }

    /**
     * Returns null when nothing is stored, when the stored value fails to decode, or when the JSON
     * does not parse as a User.
     */
    public synchronized User getUserPreferences() {
        String json = getString(KEY_USER);
        if (json == null) {
            return null;
        }
        try {
            return mGson.fromJson(json, User.class);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public synchronized void setUserPreferences(User user) {
        // A null user removes the entry, so the next getUserPreferences returns null.
        putString(KEY_USER, user == null ? null : mGson.toJson(user));
    }

    public synchronized boolean hasAuthToken() {
        // Calls another synchronized method on the same object; Java monitors are reentrant, so
        // this does not block.
        return getAuthToken() != null;
    }

    public synchronized String getAuthToken() {
        return getString(KEY_AUTH_TOKEN);
    }

    public synchronized void setAuthToken(String token) {
        putString(KEY_AUTH_TOKEN, token);
    }

    public synchronized void clearAuthToken() {
        putString(KEY_AUTH_TOKEN, null);
    }

    public synchronized String getPassword() {
        return getString(KEY_PASSWORD);
    }

    public synchronized void setPassword(String password) {
        putString(KEY_PASSWORD, password);
    }

    public synchronized void clearPassword() {
        putString(KEY_PASSWORD, null);
    }

    /**
     * defValue comes back when the entry is missing, fails to decode, or is not a whole number.
     */
    public synchronized long getTotalNotificationCount(long userId, long defValue) {
        return getLong(KEY_TOTAL_NOTIFICATIONS + userId, defValue);
    }

    public synchronized void setTotalNotificationCount(long userId, long count) {
        // Stored as text (for example, 7 becomes "7") and parsed back by getLong.
        putString(KEY_TOTAL_NOTIFICATIONS + userId, String.valueOf(count));
    }

    public synchronized long getNewNotificationCount(long userId) {
        // A missing or unreadable count reads as 0.
        return getLong(KEY_NEW_NOTIFICATIONS + userId, 0);
    }

    public synchronized void setNewNotificationCount(long userId, long count) {
        putString(KEY_NEW_NOTIFICATIONS + userId, String.valueOf(count));
    }

    public synchronized String getSiteMapUrl() {
        return getString(KEY_SITE_MAP_URL);
    }

    public synchronized void setSiteMapUrl(String url) {
        putString(KEY_SITE_MAP_URL, url);
    }

    private String getString(String key) {
        String stored = mPreferences.getString(key, null);
        if (stored == null) {
            return null;
        }
        try {
            // The key is passed again, so a value decodes only under the key it was written with;
            // a failed check counts as absent.
            return mObfuscator.unobfuscate(stored, key);
        } catch (ValidationException e) {
            return null;
        }
    }

    private long getLong(String key, long defValue) {
        String value = getString(key);
        if (value == null) {
            return defValue;
        }
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    /**
     * A null value removes the key.
     */
    private void putString(String key, String value) {
        SharedPreferences.Editor editor = mPreferences.edit();
        if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, mObfuscator.obfuscate(value, key));
        }
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // following read in this process already sees the change.
        editor.apply();
    }
}
