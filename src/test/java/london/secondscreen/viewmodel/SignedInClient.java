package london.secondscreen.viewmodel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.google.android.vending.licensing.Obfuscator;

import java.util.function.BooleanSupplier;

import london.secondscreen.api.IUsersApi;
import london.secondscreen.api.response.LoginResponse;
import london.secondscreen.di.module.NetworkApi;
import london.secondscreen.di.module.NetworkApi_ProvideNetworkMonitorFactory;
import london.secondscreen.di.module.NetworkApi_ProvideOkHttpClientFactory;
import london.secondscreen.di.module.NetworkApi_ProvideRetrofitFactory;
import london.secondscreen.di.module.UserModule;
import london.secondscreen.di.module.UserModule_ObfuscatorFactory;
import london.secondscreen.di.module.UserModule_UserPreferencesFactory;
import london.secondscreen.preferences.UserPreferences;
import london.secondscreen.server.FestivalServer;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;

/**
 * The app's own client stack (NetworkApi's providers through their generated factories, a real
 * UserPreferences) pointed at the replacement server and logged in as one of its seed users, by
 * default with a preferences file of the user's own. Interceptors given are added after the app's,
 * to watch the requests.
 */
public final class SignedInClient {
    public final Application app = RuntimeEnvironment.getApplication();
    public final UserPreferences prefs;
    public final OkHttpClient httpClient;
    private final Retrofit mRetrofit;

    public SignedInClient(FestivalServer server, String userName, String password, Interceptor... watchers) {
        this(server, new UserPreferences(RuntimeEnvironment.getApplication().getSharedPreferences("user_pref_" + userName,
                Context.MODE_PRIVATE), obfuscator()), userName, password, watchers);
    }

    /** Keeps the session in the given preferences, e.g. appPrefs(). */
    public SignedInClient(FestivalServer server, UserPreferences prefs, String userName, String password,
            Interceptor... watchers) {
        this.prefs = prefs;
        mRetrofit = retrofit(server, prefs, watchers);
        httpClient = (OkHttpClient) mRetrofit.callFactory();

        LoginResponse login = api(IUsersApi.class).login(userName, password, "test-device").blockingFirst();
        prefs.setAuthToken(login.token);
        prefs.setPassword(password);
        prefs.setUserPreferences(login.user);
    }

    /** The client stack alone, on the given preferences: for a test that must not log in first. */
    public static Retrofit retrofit(FestivalServer server, UserPreferences prefs, Interceptor... watchers) {
        Application app = RuntimeEnvironment.getApplication();
        NetworkApi module = new NetworkApi(server.baseUrl());
        OkHttpClient.Builder client = NetworkApi_ProvideOkHttpClientFactory.proxyProvideOkHttpClient(module, app,
                NetworkApi_ProvideNetworkMonitorFactory.proxyProvideNetworkMonitor(module, app), prefs).newBuilder();
        for (Interceptor watcher : watchers) {
            client.addInterceptor(watcher);
        }
        return NetworkApi_ProvideRetrofitFactory.proxyProvideRetrofit(module, client.build());
    }

    /** The preferences the app's own graph reads (UserModule's). */
    public static UserPreferences appPrefs() {
        return UserModule_UserPreferencesFactory.proxyUserPreferences(new UserModule(), RuntimeEnvironment.getApplication(),
                obfuscator());
    }

    private static Obfuscator obfuscator() {
        return UserModule_ObfuscatorFactory.proxyObfuscator(new UserModule(), RuntimeEnvironment.getApplication());
    }

    /** One of the app's API interfaces, made from the Retrofit as NetworkApi's provide methods make them. */
    public <T> T api(Class<T> type) {
        return mRetrofit.create(type);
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
