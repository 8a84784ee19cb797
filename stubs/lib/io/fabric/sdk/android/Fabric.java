/*
 * Stand-in for Fabric (not served by any registry here): it accepts the kits and reports nowhere.
 */
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    public static void with(Context context, Kit... kits) {
    }
}
