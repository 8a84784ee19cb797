/*
 * Exercises anna's notification list and notification settings view models against a fresh
 * FestivalServer. The list test uses a ListScreen as its view and checks the order of items and
 * the per-user counts kept in preferences. The settings test uses this class as its view,
 * recording progress and messages and failing on errors. It turns one type off and then loads a
 * second view model, to show that the change was saved on the server and not only held in the
 * first view model's map.
 */
package london.secondscreen.viewmodel.notifications;

import static london.secondscreen.viewmodel.SignedInClient.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import london.secondscreen.api.INotificationsApi;
import london.secondscreen.model.NotificationType;
import london.secondscreen.server.FestivalServer;
import london.secondscreen.viewmodel.ListScreen;
import london.secondscreen.viewmodel.SignedInClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Anna's notifications and her notification settings against the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsViewModelTest implements NotificationsSettingsFragmentView {
    private FestivalServer mServer;
    private SignedInClient mAnna;
    private final List<String> mMessages = new ArrayList<>();
    private boolean mProgress;

    @Before
    public void setUp() throws Exception {
        mServer = FestivalServer.start(0);
        mAnna = new SignedInClient(mServer, "anna", "secret1");
    }

    @After
    public void tearDown() throws Exception {
        mServer.close();
    }

    @Test
    public void listShowsTheNewestFirstAndClearsTheDrawerCount() throws Exception {
        // The counts in preferences are kept per user id, so every read and write below passes
        // anna's id.
        long me = mAnna.prefs.getUserPreferences().getId();
        // The drawer had counted 2 new notifications over a baseline of 1.
        mAnna.prefs.setTotalNotificationCount(me, 1);
        mAnna.prefs.setNewNotificationCount(me, 2);

        NotificationsFragmentViewModel viewModel = new NotificationsFragmentViewModel(mAnna.app, mAnna.prefs,
                mAnna.api(INotificationsApi.class));
        ListScreen screen = new ListScreen();
        viewModel.attach(screen);
        viewModel.fetch(true);
        // The screen's change counter rises once the first page is in the list.
        await(() -> screen.changes > 0);

        // Three notifications are seeded for anna, with the newest, chloe's comment on post 104,
        // at index 0.
        assertEquals(3, viewModel.getItems().size());
        assertEquals(NotificationType.COMMENT_MY_POST, viewModel.getItems().get(0).getType());
        assertEquals("chloe", viewModel.getItems().get(0).getUserName());
        assertEquals("104", viewModel.getItems().get(0).getShareableId());
        assertEquals(NotificationType.FOLLOW_ME, viewModel.getItems().get(2).getType());
        // The stored total becomes the 3 notifications just loaded; -1 would be returned only if
        // no total were stored.
        assertEquals(3, mAnna.prefs.getTotalNotificationCount(me, -1));
        // The new count drops from 2 to 0 once the list has been seen.
        assertEquals(0, mAnna.prefs.getNewNotificationCount(me));
    }

    @Test
    public void settingsShowTheServersTypesAndKeepAToggle() throws Exception {
        INotificationsApi api = mAnna.api(INotificationsApi.class);
        NotificationsSettingsFragmentViewModel viewModel = new NotificationsSettingsFragmentViewModel(mAnna.app, mAnna.prefs, api);
        viewModel.attach(this);
        viewModel.load();
        // load turns the progress on before it returns, while the request is still out.
        assertTrue(mProgress);
        await(() -> !mProgress);
        // The server seeds six enabled notification types for anna.
        assertEquals(6, viewModel.mTypes.size());

        // LIKE_MY_POST is enabled, so this toggle switches it off.
        viewModel.toggle("LIKE_MY_POST");
        await(() -> !mMessages.isEmpty());
        assertEquals("Changed successfully", mMessages.get(0));
        assertFalse(viewModel.mTypes.containsKey("LIKE_MY_POST"));
        // The per-type busy flag is back to false once the server has answered.
        assertFalse(viewModel.mProcessing.get("LIKE_MY_POST"));

        // A new screen reads the same from the server.
        NotificationsSettingsFragmentViewModel reopened = new NotificationsSettingsFragmentViewModel(mAnna.app, mAnna.prefs, api);
        reopened.attach(this);
        reopened.load();
        await(() -> !mProgress);
        // One fewer than the six seeded: the server kept the switch.
        assertEquals(5, reopened.mTypes.size());
        assertFalse(reopened.mTypes.containsKey("LIKE_MY_POST"));
        assertTrue(reopened.mTypes.containsKey("CHAT_MESSAGE"));
    }

    @Override
    public void showProgress(boolean show) {
        // Holds only the latest state; the test waits for it to fall back to false.
        mProgress = show;
    }

    @Override
    public void error(Throwable throwable) {
        // Any error from either view model fails the test at once.
        throw new AssertionError(throwable);
    }

    @Override
    public void showMessage(String message) {
        // Collects texts in order, so the first toggle's confirmation is at index 0.
        mMessages.add(message);
    }
}
