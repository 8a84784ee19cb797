package london.secondscreen.viewmodel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.google.android.vending.licensing.Obfuscator;

import java.util.function.BooleanSupplier;

import london.secondscreen.api.ICategoryApi;
import london.secondscreen.api.IDownloadApi;
import london.secondscreen.api.IGalleryApi;
import london.secondscreen.api.IIMApi;
import london.secondscreen.api.IMapsApi;
import london.secondscreen.api.IMusicsApi;
import london.secondscreen.api.INotificationsApi;
import london.secondscreen.api.IPostApi;
import london.secondscreen.api.ISearchApi;
import london.secondscreen.api.ISitemapApi;
import london.secondscreen.api.IUsersApi;
import london.secondscreen.api.response.LoginResponse;
import london.secondscreen.di.module.NetworkApi;
import london.secondscreen.di.module.NetworkApi_ProvideCategoryApiFactory;
import london.secondscreen.di.module.NetworkApi_ProvideDownloadApiFactory;
import london.secondscreen.di.module.NetworkApi_ProvideGalleryApiFactory;
import london.secondscreen.di.module.NetworkApi_ProvideImApiFactory;
import london.secondscreen.di.module.NetworkApi_ProvideMapsApiFactory;
import london.secondscreen.di.module.NetworkApi_ProvideMusicsApiFactory;
import london.secondscreen.di.module.NetworkApi_ProvideNetworkMonitorFactory;
import london.secondscreen.di.module.NetworkApi_ProvideNotificationsApiFactory;
import london.secondscreen.di.module.NetworkApi_ProvideOkHttpClientFactory;
import london.secondscreen.di.module.NetworkApi_ProvidePostApiFactory;
import london.secondscreen.di.module.NetworkApi_ProvideRetrofitFactory;
import london.secondscreen.di.module.NetworkApi_ProvideSearchApiFactory;
import london.secondscreen.di.module.NetworkApi_ProvideSitemapApiFactory;
import london.secondscreen.di.module.NetworkApi_ProvideUsersApiFactory;
import london.secondscreen.di.module.UserModule;
import london.secondscreen.di.module.UserModule_ObfuscatorFactory;
import london.secondscreen.preferences.UserPreferences;
import london.secondscreen.server.FestivalServer;

import okhttp3.OkHttpClient;

import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;

/**
 * The app's own client stack (NetworkApi's providers, a real UserPreferences) pointed at the
 * replacement server and logged in as one of its seed users, each user with a preferences file of
 * their own.
 */
public final class SignedInClient {
    public final Application app = RuntimeEnvironment.getApplication();
    public final UserPreferences prefs;
    public final OkHttpClient httpClient;
    private final NetworkApi mModule;
    private final Retrofit mRetrofit;

    public SignedInClient(FestivalServer server, String userName, String password) {
        Obfuscator obfuscator = UserModule_ObfuscatorFactory.proxyObfuscator(new UserModule(), app);
        prefs = new UserPreferences(app.getSharedPreferences("user_pref_" + userName, Context.MODE_PRIVATE), obfuscator);
        mModule = new NetworkApi(server.baseUrl());
        httpClient = NetworkApi_ProvideOkHttpClientFactory.proxyProvideOkHttpClient(mModule, app,
                NetworkApi_ProvideNetworkMonitorFactory.proxyProvideNetworkMonitor(mModule, app), prefs);
        mRetrofit = NetworkApi_ProvideRetrofitFactory.proxyProvideRetrofit(mModule, httpClient);

        LoginResponse login = usersApi().login(userName, password, "test-device").blockingFirst();
        prefs.setAuthToken(login.token);
        prefs.setPassword(password);
        prefs.setUserPreferences(login.user);
    }

    public IUsersApi usersApi() {
        return NetworkApi_ProvideUsersApiFactory.proxyProvideUsersApi(mModule, mRetrofit);
    }

    public IPostApi postApi() {
        return NetworkApi_ProvidePostApiFactory.proxyProvidePostApi(mModule, mRetrofit);
    }

    public IIMApi imApi() {
        return NetworkApi_ProvideImApiFactory.proxyProvideImApi(mModule, mRetrofit);
    }

    public INotificationsApi notificationsApi() {
        return NetworkApi_ProvideNotificationsApiFactory.proxyProvideNotificationsApi(mModule, mRetrofit);
    }

    public ISearchApi searchApi() {
        return NetworkApi_ProvideSearchApiFactory.proxyProvideSearchApi(mModule, mRetrofit);
    }

    public IMapsApi mapsApi() {
        return NetworkApi_ProvideMapsApiFactory.proxyProvideMapsApi(mModule, mRetrofit);
    }

    public ISitemapApi sitemapApi() {
        return NetworkApi_ProvideSitemapApiFactory.proxyProvideSitemapApi(mModule, mRetrofit);
    }

    public IDownloadApi downloadApi() {
        return NetworkApi_ProvideDownloadApiFactory.proxyProvideDownloadApi(mModule, mRetrofit);
    }

    public IGalleryApi galleryApi() {
        return NetworkApi_ProvideGalleryApiFactory.proxyProvideGalleryApi(mModule, mRetrofit);
    }

    public ICategoryApi categoryApi() {
        return NetworkApi_ProvideCategoryApiFactory.proxyProvideCategoryApi(mModule, mRetrofit);
    }

    public IMusicsApi musicsApi() {
        return NetworkApi_ProvideMusicsApiFactory.proxyProvideMusicsApi(mModule, mRetrofit);
    }

    /**
     * Runs the main looper, where the view models get their results, until the condition holds.
     */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("Timed out");
            Thread.sleep(10);
        }
    }
}
