/*
 * Declares the post endpoints. Creating and updating take a raw RequestBody and return a Retrofit
 * Call that yields the post id. Reporting, listing, fetching, deleting, listing likers,
 * discovering and tag search return RxJava Observables, and the paged ones send the same page and
 * size fields.
 */
package london.secondscreen.api;

import io.reactivex.Observable;

import london.secondscreen.api.response.CreateResponse;
import london.secondscreen.api.response.MessageResponse;
import london.secondscreen.api.response.PageResponse;
import london.secondscreen.model.Post;
import london.secondscreen.model.User;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface IPostApi {

    String urlCreate = "/api/posts/create";
    String urlReport = "/api/posts/report";
    String urlPosts = "/api/posts/posts";
    String urlDelete = "/api/posts/delete";
    String urlLikes = "/api/posts/likes";
    String urlDiscover = "/api/posts/discover";
    String urlTag = "/api/posts/tag";

    /**
     * The body is sent exactly as given, so its encoding and content type are set by whoever
     * builds the RequestBody; no form encoding applies here.
     */
    @POST(urlCreate)
    Call<CreateResponse> create(@Body RequestBody body);

    /**
     * The post id goes in the path, and the body is the same kind of RequestBody that create
     * takes.
     */
    @POST("/api/posts/update/{postId}")
    Call<CreateResponse> update(@Path("postId") Long postId, @Body RequestBody body);

    @FormUrlEncoded
    @POST(urlReport)
    Observable<MessageResponse> report(@Field("post_id") long postId,
                                       @Field("reason") String reason);

    /**
     * Every filter is a boxed type, so a null user, event or live value is dropped from the form,
     * and the request carries only the filters that are set.
     */
    @FormUrlEncoded
    @POST(urlPosts)
    Observable<PageResponse<Post>> posts(@Field("page") Integer page,
                                         @Field("size") Integer size,
                                         @Field("user_id") Long userId,
                                         @Field("event_id") Long eventId,
                                         @Field("live") Boolean live);

    @GET("/api/posts/{postId}")
    Observable<Post> post(@Path("postId") long postId);

    @FormUrlEncoded
    @POST(urlDelete)
    Observable<MessageResponse> delete(@Field("post_id") long postId);

    /**
     * Returns one page of the users who liked the given post.
     */
    @FormUrlEncoded
    @POST(urlLikes)
    Observable<PageResponse<User>> likes(@Field("post_id") long postId,
                                         @Field("page") Integer page,
                                         @Field("size") Integer size);

    @FormUrlEncoded
    @POST(urlDiscover)
    Observable<PageResponse<Post>> discover(@Field("page") Integer page,
                                            @Field("size") Integer size);

    @FormUrlEncoded
    @POST(urlTag)
    Observable<PageResponse<Post>> tagPosts(@Field("tag") String tag,
                                            @Field("page") Integer page,
                                            @Field("size") Integer size);
}
