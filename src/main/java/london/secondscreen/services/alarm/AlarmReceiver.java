/*
 * Schedules and shows user notifications. addReminder packs reminder data into extras through
 * getIntent and sets a wake-up alarm that later broadcasts back to onReceive. onReceive unpacks
 * those extras and passes them through notifyUser to showNotification, which can also be reached
 * by calling notifyUser directly. showNotification picks what a tap opens from the extras: a post
 * or lineup detail, a user profile, a chat, or a launch screen. Each reminder is keyed by its id,
 * set as the intent action, so clearReminder rebuilds the same intent to cancel it.
 */
package london.secondscreen.services.alarm;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.support.v4.content.ContextCompat;

import java.util.Calendar;

import london.secondscreen.R;
import london.secondscreen.ui.im.MessageActivity;
import london.secondscreen.ui.lineup.ArtistsActivity;
import london.secondscreen.ui.lineup.FavoritesModel;
import london.secondscreen.ui.posts.PostDetailActivity;
import london.secondscreen.ui.users.UserProfileActivity;

public class AlarmReceiver extends BroadcastReceiver {

    /**
     * Extra keys shared by getIntent, which writes them, and onReceive, which reads them back.
     */
    public static final String EXTRA_PARAM_ID = "london.secondscreen.services.alarm.ID";
    public static final String EXTRA_PARAM_MESSAGE = "london.secondscreen.services.alarm.MESSAGE";
    public static final String EXTRA_PARAM_USER_NAME = "london.secondscreen.services.alarm.USER_NAME";
    public static final String EXTRA_PARAM_SHAREABLE_ID = "london.secondscreen.services.alarm.SHAREABLE_ID";
    public static final String EXTRA_PARAM_SHAREABLE_TYPE = "london.secondscreen.services.alarm.SHAREABLE_TYPE";
    public static final String EXTRA_PARAM_CHAT_ID = "london.secondscreen.services.alarm.CHAT_ID";
    public static final String EXTRA_MESSAGE_ID = "london.secondscreen.services.alarm.MESSAGE_ID";

    @Override
    public void onReceive(Context context, Intent intent) {

        // Dismissing a notification fires the delete intent set in showNotification. That
        // broadcast carries no payload and must not raise a new notification.
        if (intent.getAction() != null && intent.getAction().equals("notification_cancelled")) {
            return;
        }

        String message = intent.getStringExtra(EXTRA_PARAM_MESSAGE);
        String userName = intent.getStringExtra(EXTRA_PARAM_USER_NAME);
        String shareableId = intent.getStringExtra(EXTRA_PARAM_SHAREABLE_ID);
        String shareableType = intent.getStringExtra(EXTRA_PARAM_SHAREABLE_TYPE);
        String chatId = intent.getStringExtra(EXTRA_PARAM_CHAT_ID);
        String messageId = intent.getStringExtra(EXTRA_MESSAGE_ID);

        // The id defaults to 100 when the alarm intent carried none.
        AlarmReceiver.notifyUser(context,
                intent.getIntExtra(EXTRA_PARAM_ID, 100),
                message,
                shareableId,
                shareableType,
                userName,
                chatId,
                messageId);
    }

    /**
     * Optional values are added only when non-null, so a reader gets null for each one left out.
     * id, message and userName are always put, even when null. clazz chooses the component that
     * receives the intent.
     */
    public static Intent getIntent(Context context, int id, String message, String shareableType, String shareableId,
            String userName, String chatId, String messageId, Class<?> clazz) {
        Intent intent = new Intent(context, clazz);
        intent.putExtra(EXTRA_PARAM_ID, id);
        intent.putExtra(EXTRA_PARAM_MESSAGE, message);
        intent.putExtra(EXTRA_PARAM_USER_NAME, userName);
        if (shareableType != null) {
            intent.putExtra(EXTRA_PARAM_SHAREABLE_TYPE, shareableType);
        }
        if (shareableId != null) {
            intent.putExtra(EXTRA_PARAM_SHAREABLE_ID, shareableId);
        }
        if (chatId != null) {
            intent.putExtra(EXTRA_PARAM_CHAT_ID, chatId);
        }
        if (messageId != null) {
            intent.putExtra(EXTRA_MESSAGE_ID, messageId);
        }
        return intent;
    }

    public static void notifyUser(Context context, int id, String message, String shareableId, String shareableType,
            String userName, String chatId, String messageId) {

        // showNotification takes the shareable type before the id, the reverse of this method's
        // parameters, so the two are passed in swapped order to match.
        AlarmReceiver.showNotification(context, id, message, shareableType, shareableId, userName, chatId, messageId);
    }

    public static void addReminder(Context context, int id, String message,
            String shareableId, String shareableType,
            String userName, Calendar calendar) {

        // Chat and message ids are left out, so a fired reminder opens a post, lineup, profile or
        // launch target.
        Intent intent = getIntent(context, id, message, shareableType, shareableId, userName, null, null, AlarmReceiver.class);
        // Extras are ignored when PendingIntents are compared, and every reminder uses request
        // code 11. Setting the id as the action is therefore what keeps each reminder's alarm
        // distinct; without it, all ids would share one alarm.
        intent.setAction(String.valueOf(id));
        PendingIntent pendingIntent = PendingIntent
                .getBroadcast(context, 11, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // canceling another intent with the same action
        alarmManager.cancel(pendingIntent);
        // RTC_WAKEUP fires at the calendar's wall-clock time and wakes the device if it is asleep.
        alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
    }

    public static void clearReminder(Context context, int id) {

        // For cancel to find the alarm, only the class, action and request code must match those
        // in addReminder; the null extras play no part.
        Intent intent = getIntent(context, id, null, null, null, null, null, null, AlarmReceiver.class);
        intent.setAction(String.valueOf(id));
        PendingIntent pendingIntent = PendingIntent
                .getBroadcast(context, 11, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        alarmManager.cancel(pendingIntent);
    }

    /**
     * Reminders are set for favourite lineups only, each under its lineup id as action, so each
     * favourite's alarm is cancelled in turn.
     */
    public static void clearReminders(Context context) {

        for (String id : FavoritesModel.loadAllIds(context)) {
            // Stored ids are strings holding longs and are narrowed to int for clearReminder. A
            // value outside the int range wraps, and a non-numeric id throws
            // NumberFormatException.
            clearReminder(context, (int) Long.parseLong(id));
        }
    }

    public static void showNotification(Context context, int notificationId, String message, String shareableType,
            String shareableId, String userName, String chatId, String messageId) {
        String channelId = context.getString(R.string.default_notification_channel_id);
        Intent intent;
        PendingIntent pendingIntent;

        // A detail target needs both shareable values. If either is missing, the checks fall
        // through to userName and then chatId. shareableId must parse as a long, or
        // NumberFormatException escapes this method.
        if (shareableType != null && shareableId != null) {
            if (shareableType.equalsIgnoreCase("post")) {
                intent = new Intent(context, PostDetailActivity.class);
                intent.putExtra("postId", Long.parseLong(shareableId));
                intent.putExtra("title", context.getString(R.string.title_post));
                intent.putExtra("pushLabel", "postId");
                intent.putExtra("pushValue", Long.parseLong(shareableId));
                // addNextIntentWithParentStack places the activity's declared parents beneath it,
                // so Back from the detail screen stays inside the app.
                TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
                stackBuilder.addNextIntentWithParentStack(intent);
                // Tap intents use the notification id as request code. Intents to the same activity
                // match only under the same id, and FLAG_UPDATE_CURRENT gives that one the latest extras.
                pendingIntent = stackBuilder.getPendingIntent(notificationId, PendingIntent.FLAG_UPDATE_CURRENT);
            } else if (shareableType.equalsIgnoreCase("lineup")) {
                intent = new Intent(context, ArtistsActivity.class);
                intent.putExtra("lineupId", Long.parseLong(shareableId));
                intent.putExtra("pushLabel", "artist: " + shareableId);
                intent.putExtra("pushValue", Long.parseLong(shareableId));
                TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
                stackBuilder.addNextIntentWithParentStack(intent);
                pendingIntent = stackBuilder.getPendingIntent(notificationId, PendingIntent.FLAG_UPDATE_CURRENT);
            } else {
                // Unknown shareable types open that package's launch screen with a notifications
                // content hint instead of a detail page.
                intent = context.getPackageManager().getLaunchIntentForPackage("london.secondscreen.handmade");
                intent.putExtra("pushLabel", "DIRECT");
                intent.putExtra("content", "notifications://");
                // Request code 0 is shared by every launch-screen notification, so they all point
                // at one PendingIntent carrying the latest extras.
                pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
        } else if (userName != null) {
            intent = new Intent(context, UserProfileActivity.class);
            intent.putExtra("title", "@" + userName);
            intent.putExtra("userName", userName);
            intent.putExtra("pushLabel", "userName: " + userName);
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
            stackBuilder.addNextIntentWithParentStack(intent);
            pendingIntent = stackBuilder.getPendingIntent(notificationId, PendingIntent.FLAG_UPDATE_CURRENT);
        } else if (chatId != null) {
            intent = new Intent(context, MessageActivity.class);
            intent.putExtra("title", context.getString(R.string.title_im));
            intent.putExtra("chatId", Long.valueOf(chatId));
            intent.putExtra("pushLabel", "chatId");
            intent.putExtra("pushValue", Long.parseLong(chatId));
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
            stackBuilder.addNextIntentWithParentStack(intent);
            pendingIntent = stackBuilder.getPendingIntent(notificationId, PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            intent = context.getPackageManager().getLaunchIntentForPackage("london.secondscreen.handmade");
            intent.putExtra("pushLabel", "DIRECT");
            intent.putExtra("content", "notifications://");
            pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // The notification disappears after 24 * 60 * 60 * 1000 = 86,400,000 ms, or one day, and
        // its light blinks 1000 ms on, 100 ms off.
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(context, channelId)
                        .setSmallIcon(R.drawable.ic_notification)
                        .setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                                R.mipmap.ic_launcher))
                        .setAutoCancel(true)
                        .setContentTitle(context.getString(R.string.app_name))
                        .setContentText(message)
                        .setColor(ContextCompat.getColor(context, R.color.notification_icon_color))
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                        .setLights(ContextCompat.getColor(context, R.color.colorPrimary), 1000, 100)
                        .setTimeoutAfter(24 * 60 * 60 * 1000);

        notificationBuilder.setSound(soundUri);
        notificationBuilder.setContentIntent(pendingIntent);
        // The fixed action and request code 10 give all notifications one delete PendingIntent,
        // rebuilt here each time with FLAG_CANCEL_CURRENT.
        Intent cancelIntent = new Intent(context, AlarmReceiver.class);
        cancelIntent.setAction("notification_cancelled");
        PendingIntent pendingIntentCancel = PendingIntent.getBroadcast(context, 10, cancelIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        notificationBuilder.setDeleteIntent(pendingIntentCancel);

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from Android O onward. Creating a channel whose id already exists
        // keeps the user's settings for it, so repeating the call for each notification is fine.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(createNotificationChannel(context));
        }

        // A notification already shown under the same id is replaced rather than stacked.
        notificationManager.notify(notificationId, notificationBuilder.build());
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static NotificationChannel createNotificationChannel(Context context) {

        // This must match the channel id given to the builder in showNotification; otherwise, on
        // Android O and later, notifications are posted to a channel that was never created.
        String channelId = context.getString(R.string.default_notification_channel_id);
        String channelDescription = context.getString(R.string.app_name) + " channel";
        NotificationChannel notificationChannel;
        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        notificationChannel = new NotificationChannel(channelId, channelDescription, importance);
        notificationChannel.enableLights(true);
        notificationChannel.enableVibration(true);
        notificationChannel.setLightColor(ContextCompat.getColor(context, R.color.colorPrimary));
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);

        return notificationChannel;
    }
}
