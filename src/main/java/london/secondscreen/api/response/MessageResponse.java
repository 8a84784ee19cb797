/*
 * Holds the message text that the delete and report calls answer with.
 */
package london.secondscreen.api.response;

public class MessageResponse {

    public String message;
}
