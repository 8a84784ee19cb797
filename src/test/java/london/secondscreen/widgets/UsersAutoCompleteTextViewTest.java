/*
 * Checks mention suggestions. Signed in as ben on a fresh server, a users autocomplete view gets
 * ben's users API. Text ending in a partial @mention then makes the view fill its adapter with
 * matching users.
 */
package london.secondscreen.widgets;

import static london.secondscreen.viewmodel.SignedInClient.await;
import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

import london.secondscreen.R;
import london.secondscreen.api.IUsersApi;
import london.secondscreen.model.User;
import london.secondscreen.server.FestivalServer;
import london.secondscreen.viewmodel.SignedInClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UsersAutoCompleteTextViewTest {
    private FestivalServer server;

    @Before
    public void start() throws Exception {
        server = FestivalServer.start(0);
    }

    @After
    public void stop() throws Exception {
        server.close();
    }

    @Test
    public void typedMentionSuggestsMatchingUsers() throws Exception {
        // ben's client supplies both the application context and the signed-in API the view
        // queries.
        SignedInClient ben = new SignedInClient(server, "ben", "secret2");
        UsersAutoCompleteTextView view = new UsersAutoCompleteTextView(new ContextThemeWrapper(ben.app, R.style.AppTheme));
        view.setUsersApi(ben.api(IUsersApi.class));
        // Typed, so the cursor stands after the mention.
        view.getText().append("Great set @an");

        ListAdapter adapter = view.getAdapter();
        // Suggestions arrive asynchronously, so the test polls the adapter until it holds any.
        await(() -> adapter.getCount() > 0);

        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            names.add(((User) adapter.getItem(i)).getUserName());
        }
        // The expected list fixes both which users match and their order.
        assertEquals("[anna, dan]", names.toString());
    }
}
