/*
 * Checks that LineupIntentService, run directly with a ResultReceiver, stores the server's lineup
 * and refreshes stored favourites. The days with their stages go under STORAGE_NAME. Each stage's
 * sets go under stageStorageName of the day's time and the stage id. sync runs one pass, asserts
 * success and returns the result bundle. Its updated flag is true on the first pass and false on a
 * second pass when nothing changed. Favourites saved beforehand show that a set the server still
 * has takes the server's name, and that a dropped set is removed.
 */
package london.secondscreen.services.lineup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import london.secondscreen.api.ILineupApi;
import london.secondscreen.model.Lineup;
import london.secondscreen.model.Stage;
import london.secondscreen.preferences.AppPreferences;
import london.secondscreen.server.FestivalServer;
import london.secondscreen.ui.lineup.FavoritesModel;
import london.secondscreen.ui.lineup.LineupFavor;
import london.secondscreen.viewmodel.SignedInClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The lineup refresh against the replacement server. onCreate would inject through MyApplication,
 * so the service is not created and gets the app's lineup API by hand.
 */
@RunWith(RobolectricTestRunner.class)
public class LineupIntentServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private FestivalServer server;
    private LineupIntentService service;

    @Before
    public void setUp() throws Exception {
        server = FestivalServer.start(0);
        // Built with its context but not created.
        service = Robolectric.buildService(LineupIntentService.class).get();
        // Only this API field is needed by onHandleWork here, so a client signs in just to supply
        // it.
        service.mLineupApi = new SignedInClient(server, "anna", "secret1").api(ILineupApi.class);
    }

    @After
    public void tearDown() throws Exception {
        server.close();
    }

    /**
     * Runs one pass and returns the receiver's bundle. A receiver made with a null handler is
     * called on the sending thread, so result[0] is set before onHandleWork returns. If no result
     * is sent, this returns null and the caller's getBoolean fails.
     */
    private Bundle sync() {
        // A one-element array, so that the anonymous receiver can hand its bundle out.
        Bundle[] result = new Bundle[1];
        ResultReceiver receiver = new ResultReceiver(null) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                // Any result code other than success fails the test, with the bundle's contents as
                // the message.
                assertEquals(resultData.toString(), LineupIntentService.SUCCESS_RESULT, resultCode);
                result[0] = resultData;
            }
        };
        service.onHandleWork(new Intent().putExtra(LineupIntentService.RECEIVER, receiver));
        return result[0];
    }

    @Test
    public void storesTheServersDaysStagesAndFavouritesAndASecondRunReportsNothingUpdated() {
        // A favourite of a set the server still has, stored with an old name, and one of a set
        // it dropped.
        Gson gson = new Gson();
        for (String json : new String[]{"{\"id\": 42, \"name\": \"Old name\"}", "{\"id\": 99, \"name\": \"Gone\"}"}) {
            LineupFavor favor = new LineupFavor();
            favor.mLineup = gson.fromJson(json, Lineup.class);
            // Both favourites are filed under stage id 21, the stage whose sets are read back
            // below.
            favor.mStage = gson.fromJson("{\"id\": 21}", Stage.class);
            FavoritesModel.addItem(app, favor);
        }

        assertTrue(sync().getBoolean("updated"));
        // Set 42 still exists on the server, so its favourite now carries the server's name.
        assertEquals("Nova Reed", FavoritesModel.loadItem(app, "42").mLineup.getName());
        assertFalse(FavoritesModel.containsItem(app, "99"));

        List<LineupDate> dates = AppPreferences.load(app, LineupIntentService.STORAGE_NAME, LineupDate.class);
        // Two days, each listing the same two stages in this order.
        assertEquals(2, dates.size());
        for (LineupDate date : dates) {
            List<String> stages = new ArrayList<>();
            for (Stage stage : date.stages) {
                stages.add(stage.getTitle());
                // The sets are stored per stage and day, not with the days.
                assertNull(stage.getLineups());
            }
            assertEquals("[Main Stage, River Tent]", stages.toString());
        }
        List<String> sets = new ArrayList<>();
        // The sets of stage 21 on the first day, keyed by that day's time in milliseconds.
        for (Lineup lineup : AppPreferences.load(app, LineupIntentService.stageStorageName(dates.get(0).date.getTime(), 21), Lineup.class)) {
            sets.add(lineup.getName());
        }
        assertEquals("[The Lanterns, Nova Reed]", sets.toString());

        // Nothing changed on the server since the first pass, so the second pass reports no
        // update.
        assertFalse(sync().getBoolean("updated"));
    }
}
