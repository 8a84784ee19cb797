/*
 * Declares the Retrofit GET that returns the advertising items as an RxJava stream of one list.
 */
package london.secondscreen.api;

import io.reactivex.Observable;

import java.util.List;

import london.secondscreen.model.AdItem;

import retrofit2.http.GET;

public interface IAdvertisingApi {

    String urlAds = "/api/advertising/ads";

    @GET(urlAds)
    Observable<List<AdItem>> ads();
}
