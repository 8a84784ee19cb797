/*
 * Declares the lineup endpoints. The list of dates and the stages for one date come back as
 * Retrofit Calls; a single lineup, a single artist and the paged artist list come back as RxJava
 * Observables. The dates arrive as Long values, the same type lineupsWithCall takes in its date
 * field.
 */
package london.secondscreen.api;

import io.reactivex.Observable;

import java.util.List;

import london.secondscreen.api.response.PageResponse;
import london.secondscreen.model.Artist;
import london.secondscreen.model.Stage;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ILineupApi {

    String urlDates = "/api/lineups/dates";
    String urlLineups = "/api/lineups/lineups";
    String urlArtists = "/api/lineups/artists";

    @GET(urlDates)
    Call<List<Long>> datesWithCall();

    @FormUrlEncoded
    @POST(urlLineups)
    Call<List<Stage>> lineupsWithCall(@Field("date") Long date,
                                      @Field("order") String order);

    /**
     * The id goes in the path rather than in a form body, so these two are plain GETs with no form
     * encoding.
     */
    @GET("/api/lineups/lineup/{lineupId}")
    Observable<Stage> lineup(@Path("lineupId") long lineupId);

    @GET("/api/lineups/artist/{artistId}")
    Observable<Artist> artist(@Path("artistId") long artistId);

    @FormUrlEncoded
    @POST(urlArtists)
    Observable<PageResponse<Artist>> artists(@Field("page") Integer page,
                                             @Field("size") Integer size);
}
