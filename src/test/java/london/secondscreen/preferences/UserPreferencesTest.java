package london.secondscreen.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.vending.licensing.AESObfuscator;
import com.google.android.vending.licensing.Obfuscator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import london.secondscreen.model.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserPreferencesTest {
    /**
     * The raw store is handed straight to UserPreferences, so the tests can read and tamper with
     * exactly what it writes.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences("user_pref2", Context.MODE_PRIVATE);
    private final Obfuscator obfuscator = new AESObfuscator(new byte[20], "london.secondscreen", "device-1");

    private static User user(String json) {
        return new com.google.gson.Gson().fromJson(json, User.class);
    }

    @Test
    public void keepsUserAndTokenObfuscated() {
        UserPreferences userPreferences = new UserPreferences(prefs, obfuscator);
        assertFalse(userPreferences.hasAuthToken());
        assertNull(userPreferences.getUserPreferences());

        userPreferences.setUserPreferences(user("{\"id\":7,\"userName\":\"anna\",\"receiveClientEmails\":true}"));
        userPreferences.setAuthToken("token-123");
        userPreferences.setPassword("secret");
        // Every stored value is a String, and none may contain the user name or the token in the
        // clear.
        for (Object stored : prefs.getAll().values()) {
            assertFalse(((String) stored).contains("anna"));
            assertFalse(((String) stored).contains("token-123"));
        }

        // A new instance over the same store shows that the values are decoded from prefs rather
        // than kept in memory.
        UserPreferences reopened = new UserPreferences(prefs, obfuscator);
        assertEquals("token-123", reopened.getAuthToken());
        assertEquals("secret", reopened.getPassword());
        User user = reopened.getUserPreferences();
        assertEquals(7, user.getId());
        assertEquals("anna", user.getUserName());
        assertEquals(Boolean.TRUE, user.getReceiveClientEmails());
        // processing isn't part of the JSON, yet it must be set up, and false, on a user decoded
        // from storage.
        assertFalse(user.processing.get());

        reopened.clearAuthToken();
        assertFalse(reopened.hasAuthToken());
        assertEquals("secret", reopened.getPassword());
    }

    @Test
    public void tamperedOrForeignValuesCountAsAbsent() {
        UserPreferences userPreferences = new UserPreferences(prefs, obfuscator);
        userPreferences.setUserPreferences(user("{\"id\":7,\"userName\":\"anna\"}"));
        userPreferences.setAuthToken("token-123");

        // Swap the two stored values: each is refused under the other's key.
        List<String> keys = new ArrayList<>(prefs.getAll().keySet());
        Map<String, ?> all = prefs.getAll();
        // Relies on exactly two keys being present, for the user and the token, since only those
        // two were set in this test.
        prefs.edit().putString(keys.get(0), (String) all.get(keys.get(1)))
                .putString(keys.get(1), (String) all.get(keys.get(0))).commit();
        assertFalse(userPreferences.hasAuthToken());
        assertNull(userPreferences.getUserPreferences());

        // A value made on another device, and a value that is no ciphertext at all.
        Obfuscator other = new AESObfuscator(new byte[20], "london.secondscreen", "device-2");
        UserPreferences otherDevice = new UserPreferences(prefs, other);
        // Written under the same token key, so the first instance now meets a value it cannot
        // decode and reports null.
        otherDevice.setAuthToken("token-456");
        assertNull(userPreferences.getAuthToken());
        // Plain text and a one-character value must also read as null rather than throw.
        prefs.edit().putString(keys.get(0), "not obfuscated").putString(keys.get(1), "x").commit();
        assertNull(userPreferences.getAuthToken());
        assertNull(userPreferences.getUserPreferences());
    }
}
