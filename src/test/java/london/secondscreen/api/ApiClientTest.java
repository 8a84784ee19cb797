package london.secondscreen.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import com.google.android.vending.licensing.AESObfuscator;

import io.reactivex.observers.TestObserver;

import java.lang.reflect.Method;

import london.secondscreen.R;
import london.secondscreen.api.response.LoginResponse;
import london.secondscreen.di.module.NetworkApi;
import london.secondscreen.model.User;
import london.secondscreen.preferences.UserPreferences;
import london.secondscreen.server.FestivalServer;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;

/**
 * The app's client stack (NetworkApi's OkHttp client with its interceptors, Gson and Rx) against
 * the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private FestivalServer server;
    private UserPreferences preferences;
    private IUsersApi usersApi;
    private IIMApi imApi;

    @Before
    public void setUp() throws Exception {
        server = FestivalServer.start(0);
        preferences = new UserPreferences(app.getSharedPreferences("test_user", Context.MODE_PRIVATE),
                new AESObfuscator(new byte[20], app.getPackageName(), "test-device"));
        NetworkApi module = new NetworkApi(server.baseUrl());
        Object monitor = provide(module, "provideNetworkMonitor", app);
        OkHttpClient client = (OkHttpClient) provide(module, "provideOkHttpClient", app, monitor, preferences);
        Retrofit retrofit = (Retrofit) provide(module, "provideRetrofit", client);
        usersApi = retrofit.create(IUsersApi.class);
        imApi = retrofit.create(IIMApi.class);
    }

    @After
    public void tearDown() throws Exception {
        server.close();
    }

    /** The provide methods are package-private, as Dagger calls them from the module's package. */
    private static Object provide(NetworkApi module, String name, Object... args) throws Exception {
        for (Method method : NetworkApi.class.getDeclaredMethods()) {
            if (method.getName().equals(name)) {
                method.setAccessible(true);
                return method.invoke(module, args);
            }
        }
        throw new NoSuchMethodException(name);
    }

    @Test
    public void storedTokenIsSentAndRenewedByLoggingInAgainAfterA401() {
        LoginResponse login = usersApi.login("anna", "secret1", "test-device").blockingFirst();
        preferences.setAuthToken(login.token);
        preferences.setPassword("secret1");
        preferences.setUserPreferences(login.user);

        // The chat list needs the token.
        assertEquals(1, imApi.chats(0, 15).blockingFirst().data.size());

        server.expireTokens();
        assertEquals(1, imApi.chats(0, 15).blockingFirst().data.size());
        assertNotEquals(login.token, preferences.getAuthToken());
    }

    @Test
    public void serverErrorsAndMissingNetworkReachTheCaller() {
        TestObserver<User> missing = usersApi.profile("nobody", false).test();
        missing.awaitTerminalEvent();
        missing.assertError(ServerException.class);
        ServerException error = (ServerException) missing.errors().get(0);
        assertEquals(404, error.status);
        assertEquals("User not found", error.getLocalizedMessage());

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        TestObserver<User> offline = usersApi.profile("anna", false).test();
        offline.awaitTerminalEvent();
        offline.assertError(NoNetworkException.class);
        assertEquals(app.getString(R.string.internet_connection), offline.errors().get(0).getMessage());
    }
}
