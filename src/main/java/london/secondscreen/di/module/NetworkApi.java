/*
 * Builds the networking stack that the app's API interfaces are injected from. A connectivity
 * monitor feeds an OkHttpClient, and the client feeds one Retrofit bound to the base URL given at
 * construction. Each API interface is a Retrofit proxy created on that shared Retrofit. The
 * monitor, client and Retrofit are @Singleton, while the API bindings are unscoped. Every request
 * passes a connectivity check, then the domain and auth interceptors, before it goes out.
 */
package london.secondscreen.di.module;

import android.app.Application;
import android.support.annotation.NonNull;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import dagger.Provides;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import london.secondscreen.R;
import london.secondscreen.api.IAdvertisingApi;
import london.secondscreen.api.ICategoryApi;
import london.secondscreen.api.ICommentsApi;
import london.secondscreen.api.IDomainsApi;
import london.secondscreen.api.IDownloadApi;
import london.secondscreen.api.IEventsApi;
import london.secondscreen.api.IGalleryApi;
import london.secondscreen.api.IIMApi;
import london.secondscreen.api.ILikesApi;
import london.secondscreen.api.ILineupApi;
import london.secondscreen.api.IMapsApi;
import london.secondscreen.api.IMusicsApi;
import london.secondscreen.api.INotificationsApi;
import london.secondscreen.api.IPollsApi;
import london.secondscreen.api.IPostApi;
import london.secondscreen.api.ISearchApi;
import london.secondscreen.api.ISitemapApi;
import london.secondscreen.api.IUsersApi;
import london.secondscreen.api.NetworkMonitor;
import london.secondscreen.api.NoNetworkException;
import london.secondscreen.api.interceptors.AuthInterceptor;
import london.secondscreen.api.interceptors.DomainInterceptor;
import london.secondscreen.preferences.UserPreferences;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class NetworkApi {

    /**
     * Base URL for both Retrofit and AuthInterceptor. Retrofit's baseUrl rejects a URL whose path
     * does not end in '/', so that shape is a precondition of provideRetrofit.
     */
    private final String mUrl;

    public NetworkApi(String url) {
        mUrl = url;
    }

    @Provides
    @Singleton
    @NonNull
    NetworkMonitor provideNetworkMonitor(Application context) {
        return new NetworkMonitor(context);
    }

    @Provides
    @Singleton
    @NonNull
    OkHttpClient provideOkHttpClient(final Application context, final NetworkMonitor networkMonitor, UserPreferences userSession) {
        // Connect and read limits are 60 seconds and the write limit is 120. Each limit applies to
        // a single connect, read or write operation, not to the whole call.
        return new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // When offline, the call fails here without touching the network, and its
                        // message is the localized internet_connection text.
                        if (!networkMonitor.isConnected())
                            throw new NoNetworkException(context.getString(R.string.internet_connection));
                        // The request is passed on unchanged; any rewriting is left to the
                        // interceptors after this one.
                        return chain.proceed(chain.request());
                    }
                })
                .addInterceptor(new DomainInterceptor(context.getString(R.string.domain_id)))
                .addInterceptor(new AuthInterceptor(userSession, mUrl))
                .build();
    }

    @Provides
    @Singleton
    @NonNull
    Retrofit provideRetrofit(OkHttpClient okHttpClient) {
        // Gson maps request and response bodies, and the RxJava 2 adapter lets API interface
        // methods return RxJava types instead of Call.
        return new Retrofit.Builder()
                .baseUrl(this.mUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Not scoped: each injection calls retrofit.create again and gets a new proxy, but all proxies
     * share the single Retrofit and OkHttpClient.
     */
    @Provides
    @NonNull
    IUsersApi provideUsersApi(Retrofit retrofit) {
        return retrofit.create(IUsersApi.class);
    }

    @Provides
    @NonNull
    IDomainsApi provideDomainsApi(Retrofit retrofit) {
        return retrofit.create(IDomainsApi.class);
    }

    @Provides
    @NonNull
    IPostApi providePostApi(Retrofit retrofit) {
        return retrofit.create(IPostApi.class);
    }

    @Provides
    @NonNull
    IAdvertisingApi provideAdvertisingApi(Retrofit retrofit) {
        return retrofit.create(IAdvertisingApi.class);
    }

    @Provides
    @NonNull
    ICommentsApi provideCommentsApi(Retrofit retrofit) {
        return retrofit.create(ICommentsApi.class);
    }

    @Provides
    @NonNull
    ILikesApi provideLikesApi(Retrofit retrofit) {
        return retrofit.create(ILikesApi.class);
    }

    @Provides
    @NonNull
    ILineupApi provideLineupApi(Retrofit retrofit){
        return retrofit.create(ILineupApi.class);
    }

    @Provides
    @NonNull
    IEventsApi provideEventsApi(Retrofit retrofit){
        return retrofit.create(IEventsApi.class);
    }

    @Provides
    @NonNull
    IPollsApi providePollsApi(Retrofit retrofit){
        return retrofit.create(IPollsApi.class);
    }

    @Provides
    @NonNull
    ICategoryApi provideCategoryApi(Retrofit retrofit){
        return retrofit.create(ICategoryApi.class);
    }

    @Provides
    @NonNull
    ISitemapApi provideSitemapApi(Retrofit retrofit){
        return retrofit.create(ISitemapApi.class);
    }

    @Provides
    @NonNull
    INotificationsApi provideNotificationsApi(Retrofit retrofit){
        return retrofit.create(INotificationsApi.class);
    }

    @Provides
    @NonNull
    IGalleryApi provideGalleryApi(Retrofit retrofit){
        return retrofit.create(IGalleryApi.class);
    }

    @Provides
    @NonNull
    IIMApi provideImApi(Retrofit retrofit){
        return retrofit.create(IIMApi.class);
    }

    @Provides
    @NonNull
    IMusicsApi provideMusicsApi(Retrofit retrofit){
        return retrofit.create(IMusicsApi.class);
    }

    @Provides
    @NonNull
    IMapsApi provideMapsApi(Retrofit retrofit){
        return retrofit.create(IMapsApi.class);
    }

    @Provides
    @NonNull
    ISearchApi provideSearchApi(Retrofit retrofit){
        return retrofit.create(ISearchApi.class);
    }

    /**
     * Downloads use the same client, so the connectivity check, the interceptors and the timeouts
     * apply to them as well.
     */
    @Provides
    @NonNull
    IDownloadApi provideDownloadApi(Retrofit retrofit){
        return retrofit.create(IDownloadApi.class);
    }
}
