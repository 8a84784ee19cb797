/*
 * Declares the Retrofit endpoints for comments on a post: a paged list, creating one, and deleting
 * one. Each is a form-encoded POST that returns an RxJava Observable.
 */
package london.secondscreen.api;

import io.reactivex.Observable;

import london.secondscreen.api.response.MessageResponse;
import london.secondscreen.api.response.PageResponse;
import london.secondscreen.model.Comment;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ICommentsApi {

    String urlComments = "/api/comments/comments";
    String urlCreate = "/api/comments/create";
    String urlDelete = "/api/comments/delete";

    /**
     * Post id, page and size are boxed types, so when one of them is null Retrofit leaves that
     * field out of the form body.
     */
    @FormUrlEncoded
    @POST(urlComments)
    Observable<PageResponse<Comment>> comments(@Field("post_id") Long postId,
                                               @Field("page") Integer page,
                                               @Field("size") Integer size);

    @FormUrlEncoded
    @POST(urlCreate)
    Observable<Comment> create(@Field("post_id") Long postId,
                               @Field("text") String text);

    /**
     * Deleting answers with a server message rather than with the deleted comment.
     */
    @FormUrlEncoded
    @POST(urlDelete)
    Observable<MessageResponse> delete(@Field("comment_id") Long commentId);
}
