/*
 * Stand-in for the phone's alarm clock and notification shade (compiled for tests and runs, not
 * into the app): lists the alarms the app has set (`alarms`), fires the next one as the system
 * would at its time (`fire-alarm`: its pending intent is sent), lists the notifications the app has
 * posted with their title and text (`notifications`), and taps one (`tap-notification <text>`:
 * its content intent is sent, and an auto-cancel notification goes away).
 */
package london.secondscreen.device;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;

import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

final class DeviceAlarms {
    private DeviceAlarms() {
    }

    static void alarms(PrintStream out) {
        List<ShadowAlarmManager.ScheduledAlarm> alarms = shadowOf(alarmManager()).getScheduledAlarms();
        if (alarms.isEmpty()) {
            out.println("  no alarms");
        }
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms) {
            out.println("  alarm " + describe(alarm));
        }
    }

    static void fireNext(PrintStream out) {
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarmManager()).peekNextScheduledAlarm();
        if (alarm == null) {
            throw new IllegalStateException("The app has set no alarm");
        }
        out.println("  fires " + describe(alarm));
        // The alarm's pending intent is sent as soon as this is called, not when its trigger time
        // comes as the system would do it, and only the next scheduled alarm fires, even when
        // others are due at the same time.
        shadowOf(alarmManager()).fireAlarm(alarm);
    }

    static void notifications(PrintStream out) {
        StatusBarNotification[] shown = notificationManager().getActiveNotifications();
        if (shown.length == 0) {
            out.println("  no notifications");
        }
        for (StatusBarNotification notification : shown) {
            out.println("  notification " + text(notification.getNotification()));
        }
    }

    static void tap(String text) throws PendingIntent.CanceledException {
        NotificationManager manager = notificationManager();
        for (StatusBarNotification shown : manager.getActiveNotifications()) {
            Notification notification = shown.getNotification();
            if (text(notification).contains(text)) {
                if ((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0) {
                    manager.cancel(shown.getTag(), shown.getId());
                }
                if (notification.contentIntent != null) {
                    notification.contentIntent.send();
                }
                return;
            }
        }
        throw new IllegalStateException("No notification shows " + text);
    }

    /** Its time, where it goes, and what it carries. */
    private static String describe(ShadowAlarmManager.ScheduledAlarm alarm) {
        StringBuilder sb = new StringBuilder(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
                .format(new Date(alarm.getTriggerAtMs())));
        Intent intent = alarm.operation == null ? null : shadowOf(alarm.operation).getSavedIntent();
        if (intent != null) {
            String target = intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName();
            sb.append(" -> ").append(target.substring(target.lastIndexOf('.') + 1));
            Bundle extras = intent.getExtras();
            if (extras != null) {
                for (String key : extras.keySet()) {
                    sb.append(' ').append(key.substring(key.lastIndexOf('.') + 1)).append('=').append(extras.get(key));
                }
            }
        }
        return sb.toString();
    }

    private static String text(Notification notification) {
        return notification.extras.getCharSequence(Notification.EXTRA_TITLE) + ": "
                + notification.extras.getCharSequence(Notification.EXTRA_TEXT);
    }

    private static AlarmManager alarmManager() {
        return (AlarmManager) app().getSystemService(Context.ALARM_SERVICE);
    }

    private static NotificationManager notificationManager() {
        return (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
