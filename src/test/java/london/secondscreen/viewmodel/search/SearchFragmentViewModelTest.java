/*
 * Checks SearchFragmentViewModel for ben against a fresh FestivalServer. It uses a ListScreen
 * whose changes counter shows how many result lists have reached the view. A padded fragment of a
 * name finds exactly one user. Blank and null queries afterwards start no request and leave the
 * earlier hits as they were.
 */
package london.secondscreen.viewmodel.search;

import static london.secondscreen.viewmodel.SignedInClient.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import london.secondscreen.api.ISearchApi;
import london.secondscreen.model.Search;
import london.secondscreen.server.FestivalServer;
import london.secondscreen.viewmodel.ListScreen;
import london.secondscreen.viewmodel.SignedInClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchFragmentViewModelTest {
    private FestivalServer mServer;
    private SearchFragmentViewModel mViewModel;
    private final ListScreen mScreen = new ListScreen();

    @Before
    public void setUp() throws Exception {
        mServer = FestivalServer.start(0);
        SignedInClient ben = new SignedInClient(mServer, "ben", "secret2");
        mViewModel = new SearchFragmentViewModel(ben.app, ben.api(ISearchApi.class));
        mViewModel.attach(mScreen);
    }

    @After
    public void tearDown() throws Exception {
        mServer.close();
    }

    @Test
    public void partOfANameFindsTheUserAndABlankQuerySendsNothing() throws Exception {
        // Spaces around a fragment of "anna" still find her as the only hit.
        mViewModel.search(" nn ");
        // Exactly one change: the single result list.
        await(() -> mScreen.changes == 1);
        assertEquals(1, mViewModel.getItems().size());
        Search hit = mViewModel.getItems().get(0);
        assertEquals("USER", hit.getType());
        assertEquals("anna", hit.getUserName());
        assertEquals("Anna Berg", hit.getTitle());

        // Sent, an empty search would list everything; nothing starts and the hits stay.
        mViewModel.search("   ");
        mViewModel.search(null);
        // Loading is still false right after the calls, so neither query started a request.
        assertFalse(mViewModel.mIsLoading.get());
        // Lets pending main-thread work run before counting changes again.
        await(() -> true);
        // Still one change, so no empty result replaced the earlier list.
        assertEquals(1, mScreen.changes);
        assertEquals(1, mViewModel.getItems().size());
    }
}
