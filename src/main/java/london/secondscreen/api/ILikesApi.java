/*
 * Declares three form-encoded POSTs that toggle a like on a lineup, a post or a comment. Each one
 * sends only the target's id and emits a LikeResponse.
 */
package london.secondscreen.api;

import io.reactivex.Observable;

import london.secondscreen.api.response.LikeResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Each call toggles the like and answers with the new count and state.
 */
public interface ILikesApi {

    String urlLineup = "/api/likes/lineup";
    String urlPost = "/api/likes/post";
    String urlComment = "/api/likes/comment";

    /**
     * The ids here are primitive longs and cannot be null, so every call always sends its id
     * field.
     */
    @FormUrlEncoded
    @POST(urlLineup)
    Observable<LikeResponse> like(@Field("lineup_id") long lineupId);

    @FormUrlEncoded
    @POST(urlPost)
    Observable<LikeResponse> likePost(@Field("post_id") long postId);

    @FormUrlEncoded
    @POST(urlComment)
    Observable<LikeResponse> likeComment(@Field("comment_id") long commentId);
}
