/*
 * Sends each screen view and event to up to three analytics services: the Google Analytics
 * tracker, Firebase Analytics and Crashlytics Answers. Both reportScreen overloads pass the
 * caller's simple class name to one private method, and reportEvent follows the same order for
 * events. A null activity or context sends nothing, and a missing tracker skips only Google
 * Analytics.
 */
package london.secondscreen.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.crashlytics.android.answers.CustomEvent;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;

import london.secondscreen.MyApplication;

public class Analytics {
    public static void reportScreen(Activity activity, String screenName) {
        reportScreen(activity, screenName, activity.getClass().getSimpleName());
    }

    /**
     * getActivity returns null for a fragment that is not attached, in which case the private
     * overload sends nothing.
     */
    public static void reportScreen(Fragment fragment, String screenName) {
        reportScreen(fragment.getActivity(), screenName, fragment.getClass().getSimpleName());
    }

    /**
     * For example, screenName "Home" from MainActivity sets Google Analytics screen "Home" and
     * Firebase's current screen to Home with class MainActivity. It then logs view_item with
     * item_id "id-Home", item_name "Home" and content_type "MainActivity", and an Answers content
     * view with name Home and type MainActivity.
     */
    private static void reportScreen(Activity activity, String screenName, String className) {
        if (activity != null) {
            Tracker defaultTracker = MyApplication.getApplication(activity).getDefaultTracker();
            // Null when the app has no tracker config; Firebase and Answers are still called
            // below.
            if (defaultTracker != null) {
                defaultTracker.setScreenName(screenName);
                defaultTracker.send(new HitBuilders.ScreenViewBuilder().build());
            }
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
            firebaseAnalytics.setCurrentScreen(activity, screenName, className);
            Bundle bundle = new Bundle();
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("id-");
            stringBuilder.append(screenName);
            bundle.putString("item_id", stringBuilder.toString());
            bundle.putString("item_name", screenName);
            bundle.putString("content_type", className);
            firebaseAnalytics.logEvent("view_item", bundle);
            Answers instance = Answers.getInstance();
            ContentViewEvent contentViewEvent = new ContentViewEvent();
            contentViewEvent.putContentName(screenName).putContentType(className);
            instance.logContentView(contentViewEvent);
        }
    }

    /**
     * For example, screen "Feed", category "post", action "like", label "42" and value 1 send a
     * Google Analytics event with those fields. Firebase then logs select_content with item_id
     * "id-Feed" and content_type "post-like-42-1", and Answers logs a custom event named
     * "post-like".
     */
    public static void reportEvent(Context context, String screen, String category, String action, String label, long value) {
        if (context != null) {
            StringBuilder stringBuilder;
            Tracker defaultTracker = MyApplication.getApplication(context).getDefaultTracker();
            if (defaultTracker != null) {
                defaultTracker.send(new HitBuilders.EventBuilder().setCategory(category)
                        .setAction(action)
                        .setLabel(label)
                        .setValue(value)
                        .build());
            }
            FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context);
            Bundle bundle = new Bundle();
            stringBuilder = new StringBuilder();
            stringBuilder.append("id-");
            stringBuilder.append(screen);
            bundle.putString("item_id", stringBuilder.toString());
            bundle.putString("item_name", screen);
            // String concatenation writes a null category, action or label as the text "null".
            bundle.putString("content_type", category + "-" + action + "-" + label + "-" + String.valueOf(value));
            instance.logEvent("select_content", bundle);
            stringBuilder = new StringBuilder();
            stringBuilder.append(category);
            stringBuilder.append("-");
            stringBuilder.append(action);
            // The Answers event name holds only category and action, so events differing in label
            // or value share one name and differ only in their attributes.
            Answers.getInstance().logCustom(new CustomEvent(stringBuilder.toString())
                    .putCustomAttribute("screen", screen)
                    .putCustomAttribute("label", label)
                    .putCustomAttribute("value", Long.valueOf(value)));
        }
    }
}
