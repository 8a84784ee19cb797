/*
 * Stand-in for Crashlytics (not served by any registry here): a kit that reports no crashes.
 */
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
