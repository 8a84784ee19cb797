/*
 * Declares the Retrofit GET that loads the app's settings object as an RxJava stream.
 */
package london.secondscreen.api;

import io.reactivex.Observable;

import london.secondscreen.model.AppSettings;

import retrofit2.http.GET;

public interface IDomainsApi {

    String urlSettings = "/api/domains/settings";

    @GET(urlSettings)
    Observable<AppSettings> settings();
}
