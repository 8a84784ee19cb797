package london.secondscreen.api.response;

/**
 * The body of every non-2xx answer: {status, error, message}.
 */
public class ErrorResponse {

    public int status;
    public String error;
    public String message;
}
