/*
 * Declares the Retrofit GET for the song list, returned as a Call that the caller must execute or
 * enqueue.
 */
package london.secondscreen.api;

import java.util.List;

import london.secondscreen.model.Song;

import retrofit2.Call;
import retrofit2.http.GET;

public interface IMusicsApi {

    String urlMusics = "/api/musics/musics";

    @GET(urlMusics)
    Call<List<Song>> musicsWithCall();
}
