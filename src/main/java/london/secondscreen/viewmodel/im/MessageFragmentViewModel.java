/*
 * Drives one chat's message screen. Older messages come in pages from the IM API, and new messages
 * arrive in two ways: the reply to sendMessage, or a STOMP frame on a WebSocket. On the WebSocket,
 * the chat topic adds messages to the list and the user's notify topic raises alerts for other
 * chats. Both paths go through addNewMessage on the main thread. Unread messages from other users
 * are sent to markRead, and the matching local items are flagged once the API confirms. The caller
 * pairs connectWs with disconnectWs, and the single socket is held in mOpenedSocked.
 */
package london.secondscreen.viewmodel.im;

import android.app.Application;
import android.databinding.ObservableField;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import london.secondscreen.api.IIMApi;
import london.secondscreen.api.response.MessageResponse;
import london.secondscreen.api.response.PageResponse;
import london.secondscreen.model.IMMessage;
import london.secondscreen.model.User;
import london.secondscreen.preferences.UserPreferences;
import london.secondscreen.services.alarm.AlarmReceiver;
import london.secondscreen.viewmodel.ItemsFragmentViewModel;
import london.secondscreen.viewmodel.UnauthorizedHandler;
import london.secondscreen.viewmodel.im.stomp.StompCommand;
import london.secondscreen.viewmodel.im.stomp.StompHeader;
import london.secondscreen.viewmodel.im.stomp.StompMessage;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

public class MessageFragmentViewModel extends ItemsFragmentViewModel<IMMessage, MessageFragmentView> {

    /**
     * Text typed for the next message; it is cleared only after the API accepts the send.
     */
    public ObservableField<String> mMessageText = new ObservableField<>();
    /**
     * True while a send is in flight; sendMessage refuses a second send until it turns false.
     */
    public ObservableField<Boolean> mIsSendingMessage = new ObservableField<>(false);

    private final IIMApi mImApi;
    private final String mStorageName;
    private final long mChatId;
    private final OkHttpClient mHttpClient;
    private final User mMyUser;
    private final Gson mGson;
    /**
     * The socket currently in use, or null when none is open; a non-null value blocks connectWs.
     */
    private WebSocket mOpenedSocked;

    //region Constants

    public static final String DEFAULT_ACK = "auto";
    /**
     * Sent as the version header of the CONNECT frame so the server can pick STOMP 1.1 or 1.0.
     */
    public static final String SUPPORTED_VERSIONS = "1.1,1.0";

    //endregion

    //region Construct

    public MessageFragmentViewModel(Application application, UserPreferences userPreferences, IIMApi imApi, long chatId,
                                    OkHttpClient httpClient) {
        super(application, userPreferences, null);

        mImApi = imApi;
        // Each chat gets its own store, for example chat 42 gives "msg_42".
        mStorageName = "msg_" + chatId;
        mChatId = chatId;
        mHttpClient = httpClient;
        mGson = new GsonBuilder().create();
        // The user is captured at construction and is used to recognise the user's own messages
        // and to build the notify topic.
        mMyUser = mUserPreferences.getUserPreferences();
    }

    @Override
    public String getStoreName() {
        return mStorageName;
    }

    @Override
    public Class<IMMessage> getModelClass() {
        return IMMessage.class;
    }

    @Override
    public Observable<PageResponse<IMMessage>> fetchData(Integer page, Integer size) {
        return mImApi.messages(mChatId, page, size);
    }
    //endregion

    //region Messaging over api
    public void sendMessage() {
        // Returns early while a send is already running or when the text is null or empty, so
        // pressing send twice posts once.
        if (mIsSendingMessage.get() || TextUtils.isEmpty(mMessageText.get()))
            return;

        mIsSendingMessage.set(true);
        // The request runs on the IO scheduler, and its result is delivered on the main thread
        // because both callbacks change bound fields and the view.
        addSubscription(mImApi
                .send(mChatId, mMessageText.get())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new UnauthorizedHandler(mApplication, mUserPreferences))
                .subscribe(new Consumer<IMMessage>() {
                               @Override
                               public void accept(IMMessage message) throws Exception {
                                   // The text is cleared before the message is added, so the input
                                   // empties as the message appears.
                                   mMessageText.set(null);
                                   mIsSendingMessage.set(false);
                                   addNewMessage(message);
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   // On failure the typed text is kept, so the user can retry.
                                   mIsSendingMessage.set(false);
                                   mView.error(throwable);
                               }
                           }
                ));
    }

    private void addNewMessage(IMMessage message) {
        List<IMMessage> items = getItems();
        // Both sendMessage and the chat topic call this method, so the contains check (which
        // relies on IMMessage equality) stops one message being shown twice.
        if (!items.contains(message)) {
            // The newest message goes to position 0, and the view is told of that single insert
            // rather than a full refresh.
            items.add(0, message);
            mView.notifyItemsAdded(0);
        }
    }
    //endregion

    //region Messaging over websocket

    private boolean subscribeWs(WebSocket socket, String destination) {
        // A random id per call gives each subscription a unique STOMP id on this socket.
        String id = UUID.randomUUID().toString();
        List<StompHeader> headers = new ArrayList<>();
        headers.add(new StompHeader("id", id));
        headers.add(new StompHeader("destination", destination));
        headers.add(new StompHeader("ack", DEFAULT_ACK));
        StompMessage message = new StompMessage(StompCommand.SUBSCRIBE, headers, null);
        // Returns false if the socket would not queue the frame. socket must be non-null.
        return socket.send(message.compile());
    }

    public void connectWs() {
        // Only one socket is kept open. Repeat calls do nothing until disconnectWs, onClosed or
        // onFailure clears the field.
        if (mOpenedSocked != null)
            return;

        // The endpoint comes from the secondscreen.chat.url system property and falls back to a
        // built-in default.
        Request.Builder builder = new Request.Builder().url(System.getProperty("secondscreen.chat.url", "https://api.chat.example/ws/websocket"));
        // newWebSocket returns at once and connects in the background, so the field is set before
        // onOpen runs, and a second connectWs meanwhile does nothing.
        mOpenedSocked = mHttpClient.newWebSocket(builder.build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                // CONNECT and both SUBSCRIBE frames are queued straight away without waiting for
                // CONNECTED. Each later step is skipped if the previous frame could not be queued.
                List<StompHeader> headers = new ArrayList<>();
                headers.add(new StompHeader("version", SUPPORTED_VERSIONS));
                StompMessage message = new StompMessage(StompCommand.CONNECT, headers, null);
                if (!webSocket.send(message.compile()))
                    return;

                if (!subscribeWs(webSocket, "/topic/private.chat." + mChatId))
                    return;

                subscribeWs(webSocket, "/topic/private.notify." + mMyUser.getId());
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                // Parsing happens on the socket's thread; only the handling below moves elsewhere.
                final StompMessage newMessage = StompMessage.from(text);

                // The parsed frame is sent to the main thread because the handling changes the
                // item list and calls the view.
                addSubscription(Observable
                        .just(newMessage)
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<StompMessage>() {
                            @Override
                            public void accept(StompMessage message) throws Exception {
                                String destination = message.findHeader("destination");
                                // Frames without a destination header, such as the server's reply
                                // to CONNECT, are ignored.
                                if (destination == null)
                                    return;

                                if (destination.startsWith("/topic/private.chat.")) {
                                    // The frame payload is the JSON form of one IMMessage.
                                    IMMessage msg = mGson.fromJson(message.getPayload(), IMMessage.class);

                                    addNewMessage(msg);

                                    // Mark messages from other users as read
                                    if (!msg.getUserName().equalsIgnoreCase(mMyUser.getUserName())) {
                                        // A single id is sent in a set because markRead takes a
                                        // set of ids.
                                        Set<Long> messageIds = new HashSet<>();
                                        messageIds.add(msg.getId());
                                        markRead(messageIds);
                                    }
                                } else if (destination.startsWith("/topic/private.notify.")) {
                                    WsNotification notification = mGson.fromJson(message.getPayload(), WsNotification.class);

                                    // Alerts are raised only for chats other than the one on
                                    // screen; messages for this chat already arrive through the
                                    // chat topic.
                                    if (mChatId != notification.chatId) {
                                        // The chat and message ids are passed as strings alongside
                                        // the notification text.
                                        AlarmReceiver.notifyUser(mApplication, 100, notification.message, null, null, null, String.valueOf(notification.chatId), String.valueOf(notification.messageId));
                                    }
                                }
                            }
                        }));
            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                // Binary frames are decoded as UTF-8 and then handled exactly like text frames.
                onMessage(webSocket, bytes.utf8());
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                // Replies with the server's own code and reason to complete the close handshake.
                // A close frame without a code (1005, which may not be sent) gets a normal closure.
                webSocket.close(code == 1005 ? 1000 : code, reason);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                // The identity check keeps a late callback from an old socket from clearing a
                // newer socket that connectWs opened after disconnectWs.
                if (mOpenedSocked == webSocket)
                    mOpenedSocked = null;
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                if (mOpenedSocked == webSocket)
                    mOpenedSocked = null;
            }
        });
    }

    public void disconnectWs() {
        if (mOpenedSocked != null) {
            // Code 1000 asks for a normal closure with an empty reason.
            mOpenedSocked.close(1000, "");
            // The field is cleared now rather than in onClosed, so connectWs can open a new socket
            // at once.
            mOpenedSocked = null;
        }
    }
    //endregion

    public void markRead(final Set<Long> ids) {
        // Asks the API to mark the given ids as read, then updates only the local copies.
        addSubscription(mImApi
                .markRead(ids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MessageResponse>() {
                               @Override
                               public void accept(MessageResponse messageResponse) throws Exception {
                                   for (IMMessage message : getItems()) {
                                       // Only items whose ids were sent are changed; for example,
                                       // with ids {5}, unread items 5 and 7 leave 7 unread.
                                       if (!message.isReadFlag() && ids.contains(message.getId()))
                                           message.setReadFlag(true);
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               // Failures are ignored, and the items keep their unread flag.
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                               }
                           }
                ));
    }

    @Override
    public void onNewItemsChanged(List<IMMessage> items) {
        // Collects unread messages from other users (the user name is compared without case) in
        // each newly loaded batch.
        Set<Long> messageIds = new HashSet<>();
        for (IMMessage message : items) {
            if (!message.isReadFlag() && !message.getUserName().equalsIgnoreCase(mMyUser.getUserName())) {
                messageIds.add(message.getId());
            }
        }

        // An empty set means no API call, for example when every new message is the user's own.
        if (!messageIds.isEmpty())
            markRead(messageIds);
    }

    /**
     * Gson fills these public fields by name from the notify topic's JSON payload.
     */
    public static class WsNotification {
        public long chatId;
        public long messageId;
        public String message;
    }
}
