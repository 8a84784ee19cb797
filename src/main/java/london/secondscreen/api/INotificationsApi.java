/*
 * Declares the paged notification list and the per-type notification settings. The settings share
 * one path: a GET reads the enabled types, and a form-encoded POST changes one type.
 */
package london.secondscreen.api;

import io.reactivex.Observable;

import java.util.List;

import london.secondscreen.api.response.PageResponse;
import london.secondscreen.model.Notification;
import london.secondscreen.model.NotificationType;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface INotificationsApi {

    String urlNotifications = "/api/notifications/notifications";
    /**
     * This path is used by both loadConfig and saveConfig; only the HTTP method tells the two
     * requests apart.
     */
    String urlConfig = "/api/notifications/config";

    /**
     * Page and size are boxed types, so a null value is dropped from the form body.
     */
    @FormUrlEncoded
    @POST(urlNotifications)
    Observable<PageResponse<Notification>> notifications(@Field("page") Integer page,
                                                         @Field("size") Integer size);

    /**
     * The notification types the user has enabled.
     */
    @GET(urlConfig)
    Observable<List<NotificationType>> loadConfig();

    /**
     * Enables or disables one type and answers with every type enabled after the change.
     */
    @FormUrlEncoded
    @POST(urlConfig)
    Observable<List<NotificationType>> saveConfig(@Field("type") NotificationType type,
                                                  @Field("enabled") boolean enabled);
}
