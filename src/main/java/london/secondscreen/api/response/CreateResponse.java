/*
 * Holds the id that the server returns when a post is created or updated.
 */
package london.secondscreen.api.response;

public class CreateResponse {

    public Long id;
}
