/*
 * Declares the Retrofit GET that returns the map items as an RxJava stream of one list.
 */
package london.secondscreen.api;

import io.reactivex.Observable;

import java.util.List;

import london.secondscreen.model.MapItem;

import retrofit2.http.GET;

public interface IMapsApi {

    String urlMaps = "/api/maps/maps";

    @GET(urlMaps)
    Observable<List<MapItem>> maps();
}
