/*
 * Declares one paged form-encoded search POST that sends the search text and a type and emits a
 * page of Search results.
 */
package london.secondscreen.api;

import io.reactivex.Observable;

import london.secondscreen.api.response.PageResponse;
import london.secondscreen.model.Search;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Page and size are boxed types, so a null value for either is left out of the form.
 */
public interface ISearchApi {

    String urlSearch = "/api/search/search";

    /**
     * @param type USER, EVENT or ARTIST
     */
    @FormUrlEncoded
    @POST(urlSearch)
    Observable<PageResponse<Search>> search(@Field("search") String search,
                                            @Field("type") String type,
                                            @Field("page") Integer page,
                                            @Field("size") Integer size);
}
