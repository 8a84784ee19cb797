package london.secondscreen.ui.categories;

import static london.secondscreen.viewmodel.SignedInClient.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import london.secondscreen.model.Category;
import london.secondscreen.server.FestivalServer;
import london.secondscreen.viewmodel.ItemsFragmentView;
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
public class CategoryTest implements ItemsFragmentView, CategoryAdapter.OnClickListener {
    private FestivalServer mServer;
    private int mListChanges;
    private final List<Category> mOpened = new ArrayList<>();

    @After
    public void tearDown() throws Exception {
        mServer.close();
    }

    @Test
    public void gridShowsTheSubTypesItemsAlsoOffline() throws Exception {
        mServer = FestivalServer.start(0);
        SignedInClient client = new SignedInClient(mServer, "anna", "secret1");
        CategoryFragmentViewModel viewModel = new CategoryFragmentViewModel(client.app, client.prefs, client.categoryApi(), "food", null);
        viewModel.attach(this);
        viewModel.fetch(true);
        await(() -> mListChanges > 0);
        List<Category> items = viewModel.getItems();
        assertEquals(3, items.size());
        // One page holds them all, so scrolling asks for no more.
        assertEquals(Boolean.TRUE, viewModel.mLastPage.get());

        CategoryAdapter adapter = new CategoryAdapter(items, this, 1.5f);
        CategoryAdapter.CategoryViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(client.app), 0);
        adapter.onBindViewHolder(holder, 1);
        holder.binding.executePendingBindings();
        assertEquals("Bars", holder.binding.title.getText().toString());
        holder.binding.imageLayout.performClick();
        assertSame(items.get(1), mOpened.get(0));

        ConnectivityManager cm = (ConnectivityManager) client.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        mListChanges = 0;
        CategoryFragmentViewModel offline = new CategoryFragmentViewModel(client.app, client.prefs, client.categoryApi(), "food", null);
        offline.attach(this);
        offline.fetch(false);
        await(() -> mListChanges > 0);
        assertEquals("Street food", offline.getItems().get(0).getName());
        assertEquals(3, offline.getItems().size());
    }

    @Override
    public void onCategoryClick(View v, Category category) {
        mOpened.add(category);
    }

    @Override
    public void notifyItemsChanged() {
        mListChanges++;
    }

    @Override
    public void notifyItemsAdded(int position, int itemCount) {
    }

    @Override
    public void error(Throwable throwable) {
        throw new AssertionError(throwable);
    }

    @Override
    public void showMessage(String message) {
    }
}
