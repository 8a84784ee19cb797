/*
 * Stand-in for Google Analytics (play-services-analytics-impl is not served here): a tracker that
 * accepts hits and sends none.
 */
package com.google.android.gms.analytics;

import java.util.Map;

public class Tracker {
    public void setScreenName(String screenName) {
    }

    public void send(Map<String, String> params) {
    }
}
