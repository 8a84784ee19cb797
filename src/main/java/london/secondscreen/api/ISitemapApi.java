/*
 * Declares the GET that returns a MapResponse holding a URL. The boolean flag is sent as a query
 * parameter with the value true or false.
 */
package london.secondscreen.api;

import io.reactivex.Observable;

import london.secondscreen.api.response.MapResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ISitemapApi {

    String urlSitemap = "/api/sitemap/sitemap";

    @GET(urlSitemap)
    Observable<MapResponse> getSiteMap(@Query("flag") boolean flag);
}
