package london.secondscreen.api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Fetches files (map overlays, site map and category images) by their absolute URL.
 */
public interface IDownloadApi {

    @Streaming
    @GET
    Call<ResponseBody> download(@Url String url);
}
