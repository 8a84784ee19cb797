/*
 * Builds the category view model over the test server's category API for the "food" sub type and
 * counts screen updates through a ListScreen. An online fetch must load three items in one page,
 * and the second item is then bound into a CategoryAdapter row to check its title and click. With
 * the active network removed, a new view model fetches again and must still show the same three
 * items.
 */
package london.secondscreen.ui.categories;

import static london.secondscreen.viewmodel.SignedInClient.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import london.secondscreen.api.ICategoryApi;
import london.secondscreen.model.Category;
import london.secondscreen.server.FestivalServer;
import london.secondscreen.viewmodel.ListScreen;
import london.secondscreen.viewmodel.SignedInClient;
import london.secondscreen.viewmodel.categories.CategoryFragmentViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A category grid shows the items of its sub type from the replacement server, and offline the
 * ones stored before.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryTest {
    private FestivalServer mServer;

    @After
    public void tearDown() throws Exception {
        mServer.close();
    }

    @Test
    public void gridShowsTheSubTypesItemsAlsoOffline() throws Exception {
        mServer = FestivalServer.start(0);
        SignedInClient client = new SignedInClient(mServer, "anna", "secret1");
        ICategoryApi api = client.api(ICategoryApi.class);
        // Built by hand from the signed-in client's app, prefs and API, so no injection is needed.
        CategoryFragmentViewModel viewModel = new CategoryFragmentViewModel(client.app, client.prefs, api, "food", null);
        ListScreen screen = new ListScreen();
        viewModel.attach(screen);
        viewModel.fetch(true);
        // Waits until the view model has reported at least one change to the screen, which shows
        // the fetch has finished.
        await(() -> screen.changes > 0);
        List<Category> items = viewModel.getItems();
        assertEquals(3, items.size());
        // One page holds them all, so scrolling asks for no more.
        assertEquals(Boolean.TRUE, viewModel.mLastPage.get());

        List<Category> opened = new ArrayList<>();
        // 1.5f is passed as given, and the listener records which category was opened.
        CategoryAdapter adapter = new CategoryAdapter(items, (v, category) -> opened.add(category), 1.5f);
        CategoryAdapter.CategoryViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(client.app), 0);
        adapter.onBindViewHolder(holder, 1);
        // Data binding applies values later by default; this call pushes them into the views now.
        holder.binding.executePendingBindings();
        assertEquals("Bars", holder.binding.title.getText().toString());
        holder.binding.imageLayout.performClick();
        assertSame(items.get(1), opened.get(0));

        ConnectivityManager cm = (ConnectivityManager) client.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the connectivity manager reports the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        // The counter is reset so the wait below covers only the offline view model's own update.
        screen.changes = 0;
        CategoryFragmentViewModel offline = new CategoryFragmentViewModel(client.app, client.prefs, api, "food", null);
        offline.attach(screen);
        offline.fetch(false);
        await(() -> screen.changes > 0);
        assertEquals("Street food", offline.getItems().get(0).getName());
        assertEquals(3, offline.getItems().size());
    }
}
