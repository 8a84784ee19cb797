package london.secondscreen.di.module;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import com.google.android.vending.licensing.AESObfuscator;
import com.google.android.vending.licensing.Obfuscator;

import dagger.Provides;

import javax.inject.Singleton;

import london.secondscreen.preferences.UserPreferences;
import london.secondscreen.utils.DeviceId;

/**
 * Module which provides all required dependencies about preferences
 */
@dagger.Module
public class UserModule {

    /**
     * Name of the SharedPreferences file; renaming it makes the app open a different file, so
     * values stored under the old name would no longer be read.
     */
    private static final String USER_PREF_NAME = "user_pref2";
    private static final byte[] SALT = new byte[]{
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
    };

    @Provides
    @Singleton
    @NonNull
    Obfuscator obfuscator(Application application) {
        String deviceId = DeviceId.getDeviceId(application);
        return new AESObfuscator(SALT, application.getPackageName(), deviceId);
    }

    @Provides
    @Singleton
    @NonNull
    UserPreferences userPreferences(Application application, Obfuscator obfuscator) {
        // MODE_PRIVATE keeps the file readable and writable only by this app.
        SharedPreferences preferences = application.getSharedPreferences(USER_PREF_NAME, Context.MODE_PRIVATE);
        return new UserPreferences(preferences, obfuscator);
    }
}
