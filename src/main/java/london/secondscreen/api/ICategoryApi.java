/*
 * Declares two form-encoded POSTs to the same categories path, each filtered by a type field: one
 * returns an RxJava Observable, the other a Retrofit Call that the caller executes or enqueues.
 */
package london.secondscreen.api;

import io.reactivex.Observable;

import java.util.List;

import london.secondscreen.model.Category;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ICategoryApi {

    String urlCategories = "/api/categories/categories";

    @FormUrlEncoded
    @POST(urlCategories)
    Observable<List<Category>> categories(@Field("type") String type);

    @FormUrlEncoded
    @POST(urlCategories)
    Call<List<Category>> categoriesWithCall(@Field("type") String type);
}
