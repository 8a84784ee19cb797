package london.secondscreen.widgets;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.widget.ListAdapter;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.util.ArrayList;
import java.util.List;

import london.secondscreen.R;
import london.secondscreen.api.IUsersApi;
import london.secondscreen.model.User;
import london.secondscreen.server.FestivalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@RunWith(RobolectricTestRunner.class)
public class UsersAutoCompleteTextViewTest {
    private FestivalServer server;

    @Before
    public void start() throws Exception {
        server = FestivalServer.start(0);
    }

    @After
    public void stop() throws Exception {
        server.close();
    }

    @Test
    public void typedMentionSuggestsMatchingUsers() throws Exception {
        IUsersApi usersApi = new Retrofit.Builder()
                .baseUrl(server.baseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(IUsersApi.class);

        UsersAutoCompleteTextView view = new UsersAutoCompleteTextView(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        view.setUsersApi(usersApi);
        // Typed, so the cursor stands after the mention.
        view.getText().append("Great set @an");

        ListAdapter adapter = view.getAdapter();
        long deadline = System.currentTimeMillis() + 10000;
        while (adapter.getCount() == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            names.add(((User) adapter.getItem(i)).getUserName());
        }
        assertEquals("[anna, dan]", names.toString());
    }
}
