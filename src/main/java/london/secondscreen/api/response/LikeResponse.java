/*
 * Holds the like or vote count and whether the user now likes the item.
 */
package london.secondscreen.api.response;

public class LikeResponse {

    public long count;
    public boolean hasLike;
}
