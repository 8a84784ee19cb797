/*
 * Runs the polls view model against the test server with all Rx work on the test thread. It
 * records every change the view model reports as a short string, and binds rows through
 * VotesAdapter as the list would. firstPoll reads the first poll's three songs back as one string,
 * so a test can compare the whole poll at once after a fetch or a tap. One test votes twice and
 * checks the shares, and that the server keeps only the latest vote. The other test checks the
 * updates that a fetch with a stored cache reports.
 */
package london.secondscreen.ui.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import london.secondscreen.R;
import london.secondscreen.api.IEventsApi;
import london.secondscreen.api.ILikesApi;
import london.secondscreen.api.IPollsApi;
import london.secondscreen.databinding.SongsItemRowBinding;
import london.secondscreen.databinding.SongsItemRowBindingImpl;
import london.secondscreen.server.FestivalServer;
import london.secondscreen.viewmodel.SignedInClient;
import london.secondscreen.viewmodel.events.VotesFragmentView;
import london.secondscreen.viewmodel.events.VotesFragmentViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Votes in the drawer's polls, through VotesFragmentViewModel and VotesAdapter, against the
 * replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class VotesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Rows are inflated in the app's theme.
     */
    private final Context context = new ContextThemeWrapper(app, R.style.AppTheme);
    /**
     * Each update from the view model, as "start+count", "all N" or "added".
     */
    private final List<String> changes = new ArrayList<>();
    private FestivalServer server;
    private VotesFragmentViewModel viewModel;
    private VotesAdapter adapter;

    @Before
    public void setUp() throws Exception {
        // The requests run on the test thread, one after the other.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());

        server = FestivalServer.start(0);
        // Signs in one user, whose prefs and APIs the view model uses.
        SignedInClient dan = new SignedInClient(server, "dan", "secret5");
        viewModel = new VotesFragmentViewModel(0, dan.api(IEventsApi.class), dan.api(IPollsApi.class),
                dan.api(ILikesApi.class), app, dan.prefs, null);
        // Records each update; an error fails the test at once, and messages are ignored.
        viewModel.attach(new VotesFragmentView() {
            @Override
            public void notifyItemsChanged(int positionStart, int itemCount) {
                changes.add(positionStart + "+" + itemCount);
            }

            @Override
            public void notifyItemsChanged() {
                // Records the item count at the moment of a full refresh, for example "all 8".
                changes.add("all " + viewModel.getItems().size());
            }

            @Override
            public void notifyItemsAdded(int position, int itemCount) {
                changes.add("added");
            }

            @Override
            public void error(Throwable throwable) {
                fail(throwable.toString());
            }

            @Override
            public void showMessage(String message) {
            }
        });
        // The adapter gets the view model's item list and like total, and each row click calls
        // viewModel.like.
        adapter = new VotesAdapter(viewModel.getItems(), viewModel.getTotalLikes(), viewModel::like);
    }

    @After
    public void tearDown() throws Exception {
        server.close();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** The row at the position, bound by the adapter as the list would show it. */
    private SongsItemRowBinding row(int position) {
        // Wraps a freshly inflated row in a binding that has no data binding component.
        SongsItemRowBinding binding = new SongsItemRowBindingImpl(null,
                LayoutInflater.from(context).inflate(R.layout.songs_item_row, null, false));
        // A new holder is made on each call, so every read binds the row from the current items.
        adapter.onBindViewHolder(new VotesAdapter.BindingHolder(binding), position);
        // Pushes the bound values into the views now, before they are read.
        binding.executePendingBindings();
        return binding;
    }

    /** The first poll's songs as their rows show them: title, share of the votes, and * if mine. */
    private String firstPoll() {
        StringBuilder rows = new StringBuilder();
        // The loop starts after position 0; positions 1 to 3 hold the first poll's songs.
        for (int position = 1; position <= 3; position++) {
            SongsItemRowBinding binding = row(position);
            rows.append(binding.name.getText()).append(' ').append(binding.percent.getText())
                    .append(binding.getSong().isLiked() ? " *" : "").append(", ");
        }
        return rows.toString();
    }

    @Test
    public void aPollVoteMovesThePercentagesAndASecondVoteReplacesTheFirst() {
        viewModel.fetch(true);
        // Shares are cut down to a whole percent, not rounded: 2 votes out of 3 show as 66%, and 1
        // out of 3 as 33%.
        assertEquals("Harbour Lights 66%, Glass Rivers 33%, Paper Kites 0%, ", firstPoll());

        // Clicking a row votes for its song through viewModel.like.
        row(3).getRoot().performClick();
        // The new vote makes 4 votes in all: 2 of 4 is 50%, and 1 of 4 is 25% for each of the
        // other two songs.
        assertEquals("Harbour Lights 50%, Glass Rivers 25%, Paper Kites 25% *, ", firstPoll());

        row(2).getRoot().performClick();
        // The second vote moves the user's vote instead of adding one: there are still 4 in all, 2
        // each for the first two songs and none for the third.
        assertEquals("Harbour Lights 50%, Glass Rivers 50% *, Paper Kites 0%, ", firstPoll());
        // "1+3" is the change notice for the first poll's three song rows, starting at position 1.
        assertTrue(changes.toString(), changes.contains("1+3"));

        // The server kept only the second vote.
        viewModel.fetch(true);
        assertEquals("Harbour Lights 50%, Glass Rivers 50% *, Paper Kites 0%, ", firstPoll());
    }

    @Test
    public void theStoredPollsShowWithTheirSongsUntilTheServerAnswers() {
        viewModel.fetch(true);
        // Drops the updates from the first fetch, so only those from the second fetch are counted.
        changes.clear();

        viewModel.fetch(false);
        // The stored polls, then the server's: two polls with three songs each.
        assertEquals("[all 8, all 8]", changes.toString());
    }
}
