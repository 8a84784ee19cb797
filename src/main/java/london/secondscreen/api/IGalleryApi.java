/*
 * Declares paged form-encoded POSTs for the gallery list and for the photos of one gallery. The
 * photos come back as Post items inside a PageResponse.
 */
package london.secondscreen.api;

import io.reactivex.Observable;

import london.secondscreen.api.response.PageResponse;
import london.secondscreen.model.Gallery;
import london.secondscreen.model.Post;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface IGalleryApi {

    String urlGalleries = "/api/gallery/galleries";
    String urlPhotos = "/api/gallery/photos";

    @FormUrlEncoded
    @POST(urlGalleries)
    Observable<PageResponse<Gallery>> galleries(@Field("page") Integer page,
                                                @Field("size") Integer size);

    /**
     * The gallery id is a boxed Long, so a null id is left out of the form body, as are null page
     * and size values.
     */
    @FormUrlEncoded
    @POST(urlPhotos)
    Observable<PageResponse<Post>> photos(@Field("gallery_id") Long galleryId,
                                          @Field("page") Integer page,
                                          @Field("size") Integer size);
}
