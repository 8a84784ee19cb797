package london.secondscreen.viewmodel.im.stomp;

/**
 * Command names for STOMP frames; one is written as the command line of each compiled frame.
 */
public class StompCommand {
    /**
     * Sent by the client in order to connect.
     */
    public static final String CONNECT = "CONNECT";

    /**
     * The reply to a CONNECT command.
     */
    public static final String CONNECTED = "CONNECTED";

    /**
     * Sent by the client to send a message to a destination.
     */
    public static final String SEND = "SEND";

    /**
     * Sent by the client to subscribe to a destination.
     */
    public static final String SUBSCRIBE = "SUBSCRIBE";

    /**
     * Sent by the client to remove a subscription.
     */
    public static final String UNSUBSCRIBE = "UNSUBSCRIBE";

    /**
     * Message delivered to a subscription.
     */
    public static final String MESSAGE = "MESSAGE";

    /**
     * UNKNOWN is not a STOMP command.
     */
    public static final String UNKNOWN = "UNKNOWN";
}
