/*
 * Declares the Retrofit calls for direct messages: listing chats, opening a chat with a user by
 * name, sending and paging the messages of one chat, and marking messages read. Chat and message
 * pages take page and size as query parameters, while create, send and markRead post form fields.
 */
package london.secondscreen.api;

import io.reactivex.Observable;

import java.util.Set;

import london.secondscreen.api.response.MessageResponse;
import london.secondscreen.api.response.PageResponse;
import london.secondscreen.model.IMChat;
import london.secondscreen.model.IMMessage;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface IIMApi {

    @GET("/api/messages/chats")
    Observable<PageResponse<IMChat>> chats(@Query("page") Integer page,
                                           @Query("size") Integer size);

    @FormUrlEncoded
    @POST("/api/messages")
    Observable<IMChat> create(@Field("userName") String userName);

    @FormUrlEncoded
    @POST("/api/messages/{chatId}")
    Observable<IMMessage> send(@Path("chatId") long chatId,
                               @Field("message") String message);

    @GET("/api/messages/{chatId}")
    Observable<PageResponse<IMMessage>> messages(@Path("chatId") long chatId,
                                                 @Query("page") Integer page,
                                                 @Query("size") Integer size);

    /**
     * Retrofit sends one ids field per element of the set, so a set holding 4 and 9 posts two ids
     * fields.
     */
    @FormUrlEncoded
    @POST("/api/messages/markRead")
    Observable<MessageResponse> markRead(@Field("ids") Set<Long> ids);
}
