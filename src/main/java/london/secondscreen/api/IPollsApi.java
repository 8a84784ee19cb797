/*
 * Declares a paged form-encoded POST for polls and a vote POST that sends one song id and emits a
 * LikeResponse with a count and a hasLike flag.
 */
package london.secondscreen.api;

import io.reactivex.Observable;

import london.secondscreen.api.response.LikeResponse;
import london.secondscreen.api.response.PageResponse;
import london.secondscreen.model.Poll;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface IPollsApi {

    String urlPolls = "/api/polls/polls";
    String urlVote = "/api/polls/vote";

    @FormUrlEncoded
    @POST(urlPolls)
    Observable<PageResponse<Poll>> polls(@Field("page") Integer page,
                                         @Field("size") Integer size);

    /**
     * The song id is a primitive long, so the song_id field is always sent.
     */
    @FormUrlEncoded
    @POST(urlVote)
    Observable<LikeResponse> vote(@Field("song_id") long songId);
}
