/*
 * Round-trips a list of PendingPost through AppPreferences.save and load under a name, with
 * isExist telling whether anything was stored under it. Also checks that load gives an empty list
 * both for a name never written and for one whose file holds text that isn't valid JSON.
 */
package london.secondscreen.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.FileOutputStream;
import java.util.Collections;
import java.util.List;

import london.secondscreen.services.posting.PendingPost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppPreferencesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void savedListLoadsBackUnderItsKey() {
        PendingPost post = new PendingPost();
        post.timeStamp = 42;
        post.text = "hello";
        // eventId is a Long, which is why the assertion below compares it with Long.valueOf.
        post.eventId = 7L;

        assertFalse(AppPreferences.isExist(context, "pending"));
        AppPreferences.save(context, Collections.singletonList(post), "pending");

        assertTrue(AppPreferences.isExist(context, "pending"));
        List<PendingPost> loaded = AppPreferences.load(context, "pending", PendingPost.class);
        assertEquals(1, loaded.size());
        assertEquals(42, loaded.get(0).timeStamp);
        assertEquals("hello", loaded.get(0).text);
        assertEquals(Long.valueOf(7), loaded.get(0).eventId);
    }

    @Test
    public void missingOrBrokenFileLoadsAsEmptyList() throws Exception {
        assertTrue(AppPreferences.load(context, "none", PendingPost.class).isEmpty());

        // A private file named like the key, holding cut-off JSON. Loading that key must give an
        // empty list rather than throw.
        try (FileOutputStream out = context.openFileOutput("broken", Context.MODE_PRIVATE)) {
            out.write("{not json".getBytes("UTF-8"));
        }
        assertTrue(AppPreferences.load(context, "broken", PendingPost.class).isEmpty());
    }
}
