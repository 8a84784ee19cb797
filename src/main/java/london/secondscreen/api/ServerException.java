package london.secondscreen.api;

import java.io.IOException;

/**
 * A non-2xx answer of the server, read from its {status, error, message} body.
 */
public class ServerException extends IOException {

    public final int status;
    public final String error;

    public ServerException(int status, String error, String message) {
        super(message);
        this.status = status;
        this.error = error;
    }
}
