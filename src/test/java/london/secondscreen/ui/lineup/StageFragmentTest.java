/*
 * Runs the stage page, the favourites store and reminder alarms inside MyApplication. startServer
 * sets the secondscreen.api.url system property to one FestivalServer shared by every test, and
 * stopServer clears it. setUp routes RxJava's io, computation and main-thread schedulers to the
 * trampoline, so work runs on the calling thread and has finished before the next assertion; it
 * also fixes the default zone to UTC, and tearDown restores both. Each test builds sets two days
 * ahead, then drives favourite toggling, reminder clearing or reminder delivery and reads the
 * results through Robolectric's alarm and notification shadows.
 */
package london.secondscreen.ui.lineup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.google.gson.Gson;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

import london.secondscreen.MyApplication;
import london.secondscreen.model.Lineup;
import london.secondscreen.model.Stage;
import london.secondscreen.preferences.AppPreferences;
import london.secondscreen.server.FestivalServer;
import london.secondscreen.services.alarm.AlarmReceiver;
import london.secondscreen.services.lineup.LineupIntentService;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * Favourites on a stage's page, with the app's own graph pointed at the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class StageFragmentTest {
    private static final long HOUR = 60 * 60 * 1000L;
    /**
     * Static because it is started once for the whole class.
     */
    private static FestivalServer server;
    private final Application app = RuntimeEnvironment.getApplication();
    private TimeZone zone;

    @BeforeClass
    public static void startServer() throws Exception {
        server = FestivalServer.start(0);
        System.setProperty("secondscreen.api.url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.close();
        System.clearProperty("secondscreen.api.url");
    }

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // The reminder goes off at the set's GMT time of day in the device's zone.
        zone = TimeZone.getDefault();
        // With UTC as the device zone, a set's GMT time of day equals its local one, so a 20:00
        // GMT set triggers at exactly day plus 20 hours minus the lead time.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void togglingAFavouriteStoresItAndSetsTheReminderAndTogglingAgainClearsIt() {
        // A set on the day after tomorrow, 20:00 to 21:00 GMT.
        long day = (System.currentTimeMillis() / (24 * HOUR) + 2) * 24 * HOUR;
        Gson gson = new Gson();
        Stage stage = gson.fromJson("{\"id\": 21, \"title\": \"Main Stage\"}", Stage.class);
        Lineup lineup = gson.fromJson("{\"id\": 41, \"name\": \"The Lanterns\", \"dayDate\": " + day
                + ", \"startTime\": " + (day + 20 * HOUR) + ", \"finishTime\": " + (day + 21 * HOUR) + "}", Lineup.class);
        // Stores the set list under the name LineupIntentService derives from the day and stage id
        // 21, before the fragment for that same day and stage is added.
        AppPreferences.save(app, Collections.singletonList(lineup), LineupIntentService.stageStorageName(day, 21));

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        StageFragment fragment = StageFragment.newInstance(day, stage);
        // commitNow adds the fragment at once, so it is created before onFavorClick is called.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(AlarmManager.class));

        // The first click makes the set a favourite: it is stored under its id as a string,
        // together with its stage, and an alarm is scheduled.
        fragment.onFavorClick(lineup);
        assertTrue(FavoritesModel.containsItem(app, "41"));
        assertEquals("Main Stage", FavoritesModel.loadItem(app, "41").mStage.getTitle());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // Trigger is the start less 15 minutes: day + 72,000,000 ms - 900,000 ms, 19:45 UTC.
        assertEquals(day + 20 * HOUR - 15 * 60 * 1000L, alarm.triggerAtTime);
        assertEquals("The Lanterns starts in 15 minutes on Main Stage",
                shadowOf(alarm.operation).getSavedIntent().getStringExtra("london.secondscreen.services.alarm.MESSAGE"));

        // A second click on the same set undoes both: the favourite is removed and no alarm
        // remains.
        fragment.onFavorClick(lineup);
        assertFalse(FavoritesModel.containsItem(app, "41"));
        assertNull(alarms.getNextScheduledAlarm());
    }

    @Test
    public void clearingTheRemindersCancelsEachFavouritesAlarm() {
        // Whole days since the epoch plus two, times a day: midnight UTC two days ahead, so every
        // reminder lies in the future whatever hour the test runs.
        long day = (System.currentTimeMillis() / (24 * HOUR) + 2) * 24 * HOUR;
        Gson gson = new Gson();
        Stage stage = gson.fromJson("{\"id\": 21, \"title\": \"Main Stage\"}", Stage.class);
        // Ids 41 and 42 start at the same 20:00, yet each must keep its own alarm, so two are
        // scheduled.
        for (long id = 41; id <= 42; id++) {
            LineupFavor favor = new LineupFavor();
            favor.mStage = stage;
            // The JSON leaves out finishTime; a reminder here is set from the start time alone.
            favor.mLineup = gson.fromJson("{\"id\": " + id + ", \"name\": \"Set\", \"dayDate\": " + day
                    + ", \"startTime\": " + (day + 20 * HOUR) + "}", Lineup.class);
            FavoritesModel.addItem(app, favor);
            LineupIntentService.addReminder(app, stage, favor.mLineup);
        }
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(AlarmManager.class));
        assertEquals(2, alarms.getScheduledAlarms().size());

        // Both alarms must be cancelled, not just the last one scheduled.
        AlarmReceiver.clearReminders(app);
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    @Test
    public void eachRemindersNotificationOpensItsOwnSet() {
        long day = (System.currentTimeMillis() / (24 * HOUR) + 2) * 24 * HOUR;
        Gson gson = new Gson();
        Stage stage = gson.fromJson("{\"id\": 21, \"title\": \"Main Stage\"}", Stage.class);
        // Two sets two hours apart, 18:00 and 20:00, with different ids, so their notifications
        // can be told apart.
        LineupIntentService.addReminder(app, stage, gson.fromJson("{\"id\": 41, \"name\": \"The Lanterns\", \"dayDate\": "
                + day + ", \"startTime\": " + (day + 18 * HOUR) + "}", Lineup.class));
        LineupIntentService.addReminder(app, stage, gson.fromJson("{\"id\": 42, \"name\": \"Nova Reed\", \"dayDate\": "
                + day + ", \"startTime\": " + (day + 20 * HOUR) + "}", Lineup.class));
        // Both reminders go off, as the alarm manager delivers them.
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf((AlarmManager) app.getSystemService(AlarmManager.class)).getScheduledAlarms()) {
            // Calling the receiver directly with each saved intent delivers every alarm without
            // advancing the clock.
            new AlarmReceiver().onReceive(app, shadowOf(alarm.operation).getSavedIntent());
        }

        List<Notification> notifications = shadowOf((NotificationManager) app.getSystemService(NotificationManager.class)).getAllNotifications();
        // Two notifications must remain, the second not replacing the first.
        assertEquals(2, notifications.size());
        for (Notification notification : notifications) {
            Intent[] opens = shadowOf(notification.contentIntent).getSavedIntents();
            // The opening PendingIntent may hold a stack of intents; the last, the one shown on
            // top, carries the set's id as lineupId.
            long lineupId = opens[opens.length - 1].getLongExtra("lineupId", 0);
            // Each notification's text must name the set whose id it opens, so texts and targets
            // cannot be crossed.
            assertEquals(lineupId == 41 ? "The Lanterns starts in 15 minutes on Main Stage" : "Nova Reed starts in 15 minutes on Main Stage",
                    notification.extras.getString(Notification.EXTRA_TEXT));
        }
    }
}
