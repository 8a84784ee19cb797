package london.secondscreen.api;

import java.io.IOException;

/**
 * Thrown before a request is sent when the device is offline.
 */
public class NoNetworkException extends IOException {

    public NoNetworkException(String message) {
        super(message);
    }
}
