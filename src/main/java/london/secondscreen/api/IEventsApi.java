/*
 * Declares the Retrofit calls for events: a paged event list for a user, one event by id,
 * following and unfollowing an event, and a paged song list for an event. Each call returns an
 * RxJava Observable, so no request is sent until something subscribes to it.
 */
package london.secondscreen.api;

import io.reactivex.Observable;

import london.secondscreen.api.response.MessageResponse;
import london.secondscreen.api.response.PageResponse;
import london.secondscreen.model.Event;
import london.secondscreen.model.Song;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface IEventsApi {

    /**
     * Every path here starts with a slash, so Retrofit resolves it against the host root of the
     * base URL and drops any path the base URL carries.
     */
    String urlEvents = "/api/events/events";
    String urlFollowEvent = "/api/events/followEvent";
    String urlUnFollowEvent = "/api/events/unFollowEvent";
    String urlSongs = "/api/events/songs";

    @FormUrlEncoded
    @POST(urlEvents)
    Observable<PageResponse<Event>> events(@Field("user_id") Long userId,
                                           @Field("page") Integer page,
                                           @Field("size") Integer size);

    @GET("/api/events/{eventId}")
    Observable<Event> event(@Path("eventId") long eventId);

    @FormUrlEncoded
    @POST(urlFollowEvent)
    Observable<MessageResponse> followEvent(@Field("event_id") Long eventId);

    @FormUrlEncoded
    @POST(urlUnFollowEvent)
    Observable<MessageResponse> unFollowEvent(@Field("event_id") Long eventId);

    @FormUrlEncoded
    @POST(urlSongs)
    Observable<PageResponse<Song>> songs(@Field("event_id") Long eventId,
                                         @Field("page") Integer page,
                                         @Field("size") Integer size);

}
