/*
 * Builds a favourites list of date headers, each followed by that day's sets, and checks the
 * colour LineupsFavorAdapter gives each set's time text. favor() makes a LineupFavor from JSON
 * whose start and finish are the day plus an offset, all on one stage. timeColour() binds a
 * position onto a freshly inflated row and reads its time colour. Positions count the Date
 * headers, so the sets sit at positions 1 to 3 and 5 to 6.
 */
package london.secondscreen.ui.lineup;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Color;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import london.secondscreen.R;
import london.secondscreen.databinding.LineupsListItem2BindingImpl;
import london.secondscreen.model.Lineup;
import london.secondscreen.model.Stage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The favourites timetable marks sets that overlap the set above or below them on the same day.
 */
@RunWith(RobolectricTestRunner.class)
public class LineupsFavorAdapterTest {
    private static final long HOUR = 60 * 60 * 1000L;
    private static final long DAY1 = 1783641600000L; // 2026-07-10 00:00 GMT
    /**
     * Exactly 24 hours on, so sets 4 and 5 fall under a second header.
     */
    private static final long DAY2 = DAY1 + 24 * HOUR;

    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    @Test
    public void overlappingFavouritesAreMarkedAsAClash() {
        // Offsets may pass 24 hours: set 5 ends at 25 h, 01:00 the next morning, yet stays under
        // DAY2's header.
        List<Object> items = Arrays.asList(
                new Date(DAY1),
                favor(1, DAY1, 20 * HOUR, 21 * HOUR),
                favor(2, DAY1, 20 * HOUR + 3 * HOUR / 4, 22 * HOUR),  // 15 minutes with the set above
                favor(3, DAY1, 22 * HOUR, 23 * HOUR),                 // starts as the one above ends
                new Date(DAY2),
                favor(4, DAY2, 23 * HOUR, 24 * HOUR),
                favor(5, DAY2, 23 * HOUR + HOUR / 4, 25 * HOUR));      // 45 minutes with the set above
        LineupsFavorAdapter adapter = new LineupsFavorAdapter(context, items, null);

        int grey = Color.parseColor("#80000000");
        int amber = Color.parseColor("#ffc000");
        int red = Color.parseColor("#f10b00");
        // Sets 1 and 2 overlap from 20:45 to 21:00 and both turn amber; set 3 starts at 22:00 just
        // as set 2 ends, which is no clash, so it stays grey.
        assertEquals(amber, timeColour(adapter, 1));
        assertEquals(amber, timeColour(adapter, 2));
        assertEquals(grey, timeColour(adapter, 3));
        // Sets 4 and 5 overlap from 23:15 to 24:00; this 45-minute overlap gives red where the
        // 15-minute one gave amber.
        assertEquals(red, timeColour(adapter, 5));
        assertEquals(red, timeColour(adapter, 6));
    }

    private LineupFavor favor(long id, long day, long start, long finish) {
        Gson gson = new Gson();
        LineupFavor favor = new LineupFavor();
        // Times go into the JSON as epoch milliseconds, the day's midnight plus the offset.
        favor.mLineup = gson.fromJson("{\"id\": " + id + ", \"name\": \"Set " + id + "\", \"dayDate\": " + day
                + ", \"startTime\": " + (day + start) + ", \"finishTime\": " + (day + finish) + "}", Lineup.class);
        favor.mStage = gson.fromJson("{\"id\": 21, \"title\": \"Main Stage\"}", Stage.class);
        return favor;
    }

    private int timeColour(LineupsFavorAdapter adapter, int position) {
        // A new holder with no parent for each call, so every position is bound onto a clean row
        // and no colour carries over from an earlier bind.
        LineupsFavorAdapter.ArtistViewHolder holder = new LineupsFavorAdapter.ArtistViewHolder(new LineupsListItem2BindingImpl(
                null, LayoutInflater.from(context).inflate(R.layout.lineups_list_item_2, null, false)));
        adapter.onBindViewHolder(holder, position);
        return holder.timeView.getCurrentTextColor();
    }
}
