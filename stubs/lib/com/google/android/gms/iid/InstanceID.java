/*
 * Stand-in for com.google.android.gms.iid.InstanceID (play-services-iid, part of GCM), the source
 * of the app's push token. GCM is not served, and no served package can give a token here: the
 * Firebase instance id (firebase-iid, served only in AndroidX versions) gets its tokens from
 * Google Play services and Google's servers, neither of which this app may reach. This plain
 * stand-in issues each install its own random token for a sender and scope, kept in the app's
 * private preferences, so it stays the same until the app's data is cleared; no push can arrive
 * with it. Members: the ones the app uses.
 */
package com.google.android.gms.iid;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.security.SecureRandom;

public class InstanceID {
    private static final String STORE = "com.google.android.gms.iid.stand-in";
    private final SharedPreferences mStore;

    private InstanceID(Context context) {
        mStore = context.getApplicationContext().getSharedPreferences(STORE, Context.MODE_PRIVATE);
    }

    public static InstanceID getInstance(Context context) {
        return new InstanceID(context);
    }

    /** The token for the sender (authorizedEntity) and scope; the same on every call. */
    public synchronized String getToken(String authorizedEntity, String scope) throws IOException {
        String key = authorizedEntity + "|" + scope;
        String token = mStore.getString(key, null);
        if (token == null) {
            byte[] bytes = new byte[24];
            new SecureRandom().nextBytes(bytes);
            StringBuilder hex = new StringBuilder();
            for (byte b : bytes) {
                hex.append(String.format("%02x", b & 0xff));
            }
            token = hex.toString();
            mStore.edit().putString(key, token).apply();
        }
        return token;
    }
}
