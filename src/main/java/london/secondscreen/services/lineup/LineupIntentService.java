/*
 * Downloads the lineup dates and each date's stages with their entries, and stores them through
 * AppPreferences: each stage's entries under a per-stage key, and the stripped stages grouped by
 * date under STORAGE_NAME. Entries the user already has as favorites are re-added to
 * FavoritesModel with fresh data and have their reminder rebuilt. Favorites the server no longer
 * returns are removed along with their reminders. A rolling hash of the stages is kept so the
 * optional ResultReceiver learns whether data changed, and any exception in the sync reaches it as
 * a failure.
 */
package london.secondscreen.services.lineup;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.preference.PreferenceManager;
import android.support.v4.app.JobIntentService;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

import javax.inject.Inject;

import london.secondscreen.MyApplication;
import london.secondscreen.R;
import london.secondscreen.api.ILineupApi;
import london.secondscreen.api.response.ErrorResponse;
import london.secondscreen.model.Lineup;
import london.secondscreen.model.Stage;
import london.secondscreen.preferences.AppPreferences;
import london.secondscreen.services.alarm.AlarmReceiver;
import london.secondscreen.ui.lineup.FavoritesModel;
import london.secondscreen.ui.lineup.LineupFavor;

import retrofit2.Response;

public class LineupIntentService extends JobIntentService {
    /**
     * Key of the combined date list, and the prefix of every per-stage key built by
     * stageStorageName.
     */
    public static final String STORAGE_NAME = "lineups3";
    public static final String RECEIVER = "london.secondscreen.handmade.RECEIVER";
    public static final int SUCCESS_RESULT = 0;
    public static final int FAILURE_RESULT = 1;
    static final int JOB_ID = 1000;

    @Inject
    ILineupApi mLineupApi;

    @Override
    public void onCreate() {
        super.onCreate();
        ((MyApplication)getApplication()).getAppComponent().inject(this);
    }

    public static void enqueueWork(Context context, ResultReceiver receiver) {
        Intent intent = new Intent(context, LineupIntentService.class);
        if (receiver != null) {
            intent.putExtra(LineupIntentService.RECEIVER, receiver);
        }
        enqueueWork(context, LineupIntentService.class, JOB_ID, intent);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        if (intent == null) {
            return;
        }

        ResultReceiver resultReceiver = intent.getParcelableExtra(RECEIVER);

        try {
            // Combines stage hash codes in order as h = h*31 + stage, so stages hashing to 5 then
            // 7 give 0, 5, 162. Overflow simply wraps. Each stage is hashed before its lineups are
            // detached.
            int hash = 0;
            List<Long> allDates = loadDates();

            // A null body from a successful response leaves storage and favorites as they were,
            // and the hash stays 0.
            if (allDates != null) {
                List<LineupDate> allLineups = new ArrayList<>();
                // Ids of favorites seen in this sync; any stored favorite missing from this set is
                // pruned below.
                Set<String> existFavorIds = new HashSet<>();

                for (Long date : allDates) {
                    final LineupDate lineupDate = new LineupDate();
                    lineupDate.date = new Date(date);
                    lineupDate.stages = new ArrayList<>();

                    // An HTTP error here throws and jumps to the catch. Per-stage entries saved so
                    // far stay in place, and the combined list is not rewritten.
                    for (Stage stage : loadLineup(date, "ASC")) {
                        hash = hash * 31 + stage.hashCode();

                        ArrayList<Lineup> lineups = stage.getLineups();
                        // Stripping the entries keeps them out of the combined list, since they
                        // are stored separately under the per-stage key. The favorite built below
                        // therefore also holds the stage without entries.
                        stage.setLineups(null);
                        AppPreferences.save(this, lineups, stageStorageName(date, stage.getId()));

                        for (Lineup lineup : lineups) {
                            String itemId = String.valueOf(lineup.getId());
                            if (FavoritesModel.containsItem(this, itemId)) {
                                LineupFavor favorLineup = new LineupFavor();
                                favorLineup.mLineup = lineup;
                                favorLineup.mStage = stage;
                                FavoritesModel.addItem(this, favorLineup);

                                // The alarm id is the lineup id cast to int. Clearing first drops
                                // an old reminder even when addReminder schedules none because the
                                // new time has passed.
                                AlarmReceiver.clearReminder(this, (int)lineup.getId());
                                addReminder(this, stage, lineup);
                                existFavorIds.add(itemId);
                            }
                        }

                        lineupDate.stages.add(stage);
                    }

                    allLineups.add(lineupDate);
                }

                // Save All Lineups
                AppPreferences.save(this, allLineups, STORAGE_NAME);

                // Remove Stale Favorites
                for (String itemId : FavoritesModel.loadAllIds(this)) {
                    // Only favorites absent from this sync are removed; an id whose item no longer
                    // loads is skipped.
                    if (!existFavorIds.contains(itemId)) {
                        LineupFavor favor = FavoritesModel.loadItem(this, itemId);
                        if (favor != null) {
                            FavoritesModel.removeItem(this, itemId);
                            AlarmReceiver.clearReminder(this, (int) favor.mLineup.getId());
                        }
                    }
                }
            }

            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
            // With no stored hash, the default -1 makes a first sync report updated, unless the
            // hash itself is -1.
            boolean modified = hash != pref.getInt("lineupSyncHash", -1);
            pref.edit().putInt("lineupSyncHash", hash).apply();

            if (resultReceiver != null) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("updated", modified);
                resultReceiver.send(SUCCESS_RESULT, bundle);
            }
        }
        catch (Exception e) {
            if (resultReceiver != null) {
                Bundle bundle = new Bundle();
                bundle.putString("error", e.getLocalizedMessage());
                resultReceiver.send(FAILURE_RESULT, bundle);
            }
        }
    }

    /**
     * Runs the Retrofit call synchronously on the worker thread. A non-success response ends in an
     * IOException carrying the error body's message, or the generic text when that body is
     * missing, unparsable or has no message.
     */
    private List<Long> loadDates() throws IOException {
        Response<List<Long>> response = mLineupApi.datesWithCall().execute();
        if (response.isSuccessful()) {
            return response.body();
        }

        String message = "Oops. Something went wrong. Please try again later.";
        try {
            Gson gson = new GsonBuilder().create();
            ErrorResponse error = gson.fromJson(response.errorBody().string(), ErrorResponse.class);

            if (error.message != null) {
                message = error.message;
            }
        }
        catch (Exception e) {
            // The generic message is kept.
        }
        throw new IOException(message);
    }

    /**
     * Same flow as loadDates for the stages of one date, with the sort order passed to the API as
     * given.
     */
    private List<Stage> loadLineup(Long date, String order) throws IOException {
        Response<List<Stage>> response = mLineupApi.lineupsWithCall(date, order).execute();
        if (response.isSuccessful()) {
            return response.body();
        }

        String message = "Oops. Something went wrong. Please try again later.";
        try {
            Gson gson = new GsonBuilder().create();
            ErrorResponse error = gson.fromJson(response.errorBody().string(), ErrorResponse.class);

            if (error.message != null) {
                message = error.message;
            }
        }
        catch (Exception e) {
            // The generic message is kept.
        }
        throw new IOException(message);
    }

    /**
     * For dateMillis 86400000 and stageId 7 this gives lineups3-7-86400000.
     */
    public static String stageStorageName(long dateMillis, long stageId) {
        return STORAGE_NAME + "-" + String.valueOf(stageId) + "-" + String.valueOf(dateMillis);
    }

    /**
     * Reads the hour and minute of the start time in UTC and places them on the entry's day date
     * in the device's default zone, with seconds cleared. The reminder falls 15 minutes earlier
     * and is scheduled only if that moment is still ahead.
     */
    public static void addReminder(Context context, Stage stage, Lineup lineup) {
        Calendar lineupTime = Calendar.getInstance();
        lineupTime.setTimeZone(TimeZone.getTimeZone("UTC"));
        lineupTime.setTime(new Date(lineup.getStartTime()));
        int lineupHour = lineupTime.get(Calendar.HOUR_OF_DAY);
        int lineupMinute = lineupTime.get(Calendar.MINUTE);

        Calendar reminderTime = Calendar.getInstance();
        reminderTime.setTime(new Date(lineup.getDayDate()));
        reminderTime.set(Calendar.HOUR_OF_DAY, lineupHour);
        reminderTime.set(Calendar.MINUTE, lineupMinute);
        reminderTime.set(Calendar.SECOND, 0);
        reminderTime.set(Calendar.MILLISECOND, 0);

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        int startHour = pref.getInt("lineupStartHour", 6);
        // Hours up to lineupStartHour (default 6, inclusive) count as the following calendar day.
        // For example, a 02:30 start moves to 02:30 the next day, which gives a 02:15 reminder.
        if (lineupHour <= startHour) {
            reminderTime.add(Calendar.DATE, 1);
        }

        int startBeforeMin = 15;
        reminderTime.add(Calendar.MINUTE, -startBeforeMin);

        if (reminderTime.getTimeInMillis() > System.currentTimeMillis()) {
            String message = context.getString(R.string.lineup_message, lineup.getName(), startBeforeMin, stage.getTitle());
            // The lineup id serves both as the int alarm id, matching clearReminder in
            // onHandleWork, and as the string item id.
            AlarmReceiver.addReminder(context, (int)lineup.getId(), message, Long.toString(lineup.getId()), "lineup", null, reminderTime);
        }
    }
}
