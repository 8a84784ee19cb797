/*
 * Drives MessageFragmentViewModel for anna's chat 181 against a FestivalServer started for each
 * test, with ben as a second signed-in client who writes to her. The class itself is the
 * MessageFragmentView: it records each position given to notifyItemsAdded(int), counts
 * notifyItemsChanged calls and turns any error into a failure. The server's chat URL goes into a
 * system property before the view model is built. tearDown closes the socket first, then clears
 * the property and stops the server, so the next test starts with no leftover address or
 * connection.
 */
package london.secondscreen.viewmodel.im;

import static london.secondscreen.viewmodel.SignedInClient.await;
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import london.secondscreen.api.IIMApi;
import london.secondscreen.model.IMMessage;
import london.secondscreen.server.FestivalServer;
import london.secondscreen.viewmodel.SignedInClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Anna's open conversation with ben (chat 181) over REST and the server's STOMP socket.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageFragmentViewModelTest implements MessageFragmentView {
    private static final long CHAT = 181;

    private FestivalServer mServer;
    private SignedInClient mAnna;
    private SignedInClient mBen;
    private MessageFragmentViewModel mViewModel;
    /**
     * Positions of single inserts in call order; the last entry belongs to the newest arrival.
     */
    private final List<Integer> mAddedAt = new ArrayList<>();
    /**
     * Raised by whole-list refreshes; the test waits on it to know that the first page has landed.
     */
    private int mListChanges;

    @Before
    public void setUp() throws Exception {
        mServer = FestivalServer.start(0);
        System.setProperty("secondscreen.chat.url", mServer.chatUrl());
        mAnna = new SignedInClient(mServer, "anna", "secret1");
        mBen = new SignedInClient(mServer, "ben", "secret2");
        mViewModel = new MessageFragmentViewModel(mAnna.app, mAnna.prefs, mAnna.api(IIMApi.class), CHAT, mAnna.httpClient);
        mViewModel.attach(this);
    }

    @After
    public void tearDown() throws Exception {
        mViewModel.disconnectWs();
        System.clearProperty("secondscreen.chat.url");
        mServer.close();
    }

    /**
     * Ben's copy of his own newest message: read once anna has read it.
     */
    private IMMessage bensNewest() {
        // Asks as ben for the first page of up to 15 messages and takes the entry at index 0.
        return mBen.api(IIMApi.class).messages(CHAT, 0, 15).blockingFirst().data.get(0);
    }

    @Test
    public void messageFromTheOtherUserArrivesOverTheSocketAndIsMarkedRead() throws Exception {
        // Loads the first page from REST; the socket is not yet connected.
        mViewModel.fetch(true);
        await(() -> mListChanges > 0);
        // The server's seed holds three messages in this chat.
        assertEquals(3, mViewModel.getItems().size());
        // Ben's unread "On my way!" was marked read when the page came in.
        await(() -> bensNewest().isReadFlag());

        mViewModel.connectWs();
        // The subscriptions are made without a reply, so ben writes until one message comes
        // through the socket.
        IMMessage sent = null;
        // Capped at 50 sends with up to 200 ms each. sent starts as null, and a null the list does
        // not hold lets the first pass run.
        for (int i = 0; i < 50 && !mViewModel.getItems().contains(sent); i++) {
            // Each text carries its number, so every send is a distinct message the list can be
            // checked against.
            sent = mBen.api(IIMApi.class).send(CHAT, "Meet at the bar? " + i).blockingFirst();
            long end = System.currentTimeMillis() + 200;
            while (!mViewModel.getItems().contains(sent) && System.currentTimeMillis() < end) {
                // An await whose condition already holds, used only as a step between checks of
                // the list.
                await(() -> true);
            }
        }
        // The socket message goes in at the top of the list, ahead of the three fetched ones.
        assertEquals(sent, mViewModel.getItems().get(0));
        assertEquals("ben", mViewModel.getItems().get(0).getUserName());
        // The last single insert was at position 0, so the view was told about the top row.
        assertEquals(Integer.valueOf(0), mAddedAt.get(mAddedAt.size() - 1));

        // Both sides must show the socket message as read: ben's copy on the server and anna's
        // copy in the list.
        await(() -> bensNewest().isReadFlag() && mViewModel.getItems().get(0).isReadFlag());
    }

    @Override
    public void notifyItemsAdded(int startPosition) {
        mAddedAt.add(startPosition);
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
        // Any error from the view model fails the test at once instead of being swallowed.
        throw new AssertionError(throwable);
    }

    @Override
    public void showMessage(String message) {
    }
}
