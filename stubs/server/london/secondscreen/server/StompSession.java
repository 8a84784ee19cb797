/*
 * Replacement of the festival's backend, for tests and runs (not part of the app): one chat
 * WebSocket of the replacement server, speaking raw STOMP 1.1 text frames (no SockJS). The user is
 * the one of the upgrade request's X-AUTH-TOKEN. Topics keeps every session's subscriptions and
 * sends what the server publishes as MESSAGE frames.
 */
package london.secondscreen.server;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * Splits each text or binary WebSocket message into NUL-separated frames and reads each frame's
 * command and header lines. CONNECT or STOMP gets a fixed CONNECTED frame, and each SUBSCRIBE is
 * checked against FestivalState while holding its lock. Subscriptions are recorded in or dropped
 * from the shared Topics map, keyed by session. Topics numbers MESSAGE frames with one counter
 * across all sessions, and its methods share one lock. Frames are sent only after onOpen or
 * onMessage has stored the socket. Close, failure or DISCONNECT removes the session's
 * subscriptions, and any other command gets an ERROR frame.
 */
public final class StompSession extends WebSocketListener {

    /** The subscriptions of all open sessions. */
    public static final class Topics {
        private final Map<StompSession, Map<String, String>> mSubscriptions = new LinkedHashMap<>();
        private long mMessageId;

        synchronized void subscribe(StompSession session, String id, String destination) {
            mSubscriptions.computeIfAbsent(session, s -> new LinkedHashMap<>()).put(id, destination);
        }

        synchronized void unsubscribe(StompSession session, String id) {
            Map<String, String> subscriptions = mSubscriptions.get(session);
            if (subscriptions != null) subscriptions.remove(id);
        }

        synchronized void remove(StompSession session) {
            mSubscriptions.remove(session);
        }

        /** Sends the JSON body to every subscription of the destination. */
        public synchronized void publish(String destination, String json) {
            for (Map.Entry<StompSession, Map<String, String>> session : mSubscriptions.entrySet()) {
                for (Map.Entry<String, String> subscription : session.getValue().entrySet()) {
                    if (subscription.getValue().equals(destination)) {
                        session.getKey().send(frame("MESSAGE", json, "destination", destination,
                                "subscription", subscription.getKey(), "message-id", String.valueOf(++mMessageId),
                                "content-type", "application/json"));
                    }
                }
            }
        }
    }

    private final FestivalState mState;
    private final Topics mTopics;
    private final long mUserId;
    private WebSocket mSocket;

    StompSession(FestivalState state, Topics topics, long userId) {
        mState = state;
        mTopics = topics;
        mUserId = userId;
    }

    /** COMMAND, header lines, a blank line, the body and a NUL. */
    static String frame(String command, String body, String... headers) {
        StringBuilder b = new StringBuilder(command).append('\n');
        for (int i = 0; i + 1 < headers.length; i += 2) b.append(headers[i]).append(':').append(headers[i + 1]).append('\n');
        return b.append('\n').append(body == null ? "" : body).append('\0').toString();
    }

    private void send(String frame) {
        WebSocket socket = mSocket;
        if (socket != null) socket.send(frame);
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        mSocket = webSocket;
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        mSocket = webSocket;
        // A message may hold several frames; end-of-lines between them are heart-beats.
        for (String raw : text.split("\0")) {
            String f = raw.replaceFirst("^[\r\n]+", "");
            if (f.isEmpty()) continue;
            int end = f.indexOf("\n\n");
            String head = end < 0 ? f : f.substring(0, end);
            String[] lines = head.split("\r?\n");
            Map<String, String> headers = new HashMap<>();
            for (int i = 1; i < lines.length; i++) {
                int colon = lines[i].indexOf(':');
                // The first of repeated headers counts.
                if (colon > 0) headers.putIfAbsent(lines[i].substring(0, colon), lines[i].substring(colon + 1));
            }
            handle(lines[0].trim(), headers);
        }
    }

    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {
        onMessage(webSocket, bytes.utf8());
    }

    private void handle(String command, Map<String, String> headers) {
        String receipt = headers.get("receipt");
        switch (command) {
            case "CONNECT":
            case "STOMP":
                send(frame("CONNECTED", null, "version", "1.1", "heart-beat", "0,0"));
                return;
            case "SUBSCRIBE":
                String destination = headers.get("destination");
                String id = headers.get("id");
                boolean allowed;
                synchronized (mState) {
                    allowed = destination != null && id != null && mState.maySubscribe(mUserId, destination);
                }
                if (!allowed) {
                    send(frame("ERROR", "You can't subscribe to " + destination, "message", "Access denied"));
                    return;
                }
                mTopics.subscribe(this, id, destination);
                break;
            case "UNSUBSCRIBE":
                if (headers.get("id") != null) mTopics.unsubscribe(this, headers.get("id"));
                break;
            case "DISCONNECT":
                mTopics.remove(this);
                if (receipt != null) send(frame("RECEIPT", null, "receipt-id", receipt));
                mSocket.close(1000, null);
                return;
            default:
                // Messages are sent over REST (POST /api/messages/{chatId}), not with SEND.
                send(frame("ERROR", command + " is not supported here", "message", "Unsupported frame"));
                return;
        }
        if (receipt != null) send(frame("RECEIPT", null, "receipt-id", receipt));
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        mTopics.remove(this);
        webSocket.close(1000, null);
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        mTopics.remove(this);
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        mTopics.remove(this);
    }
}
