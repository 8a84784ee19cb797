package london.secondscreen.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import com.facebook.FacebookSdk;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import london.secondscreen.R;
import london.secondscreen.viewmodel.signup.LoginFragmentViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {
    private static final Pattern ROOT_TAG = Pattern.compile("android:tag=\"layout/(\\w+)_0\"");

    private final Application application = RuntimeEnvironment.getApplication();
    private final Context context = new ContextThemeWrapper(application, R.style.AppTheme);
    private final LayoutInflater inflater = LayoutInflater.from(context);

    @Before
    public void initFacebookSdk() {
        // In the app the merged manifest's FacebookInitProvider initialises the SDK that the login
        // buttons need; here it is initialised with its background work dropped, so no request
        // leaves the test.
        FacebookSdk.setExecutor(task -> { });
        FacebookSdk.sdkInitialize(application);
    }

    /**
     * Every layout tagged as a binding layout inflates through DataBindingUtil into its own
     * BindingImpl, with each view field of the binding found, and runs its first binding pass.
     */
    @Test
    public void everyBindingLayoutInflatesAndBinds() throws Exception {
        int layouts = 0;
        for (File file : new File("src/main/res/layout").listFiles()) {
            Matcher tag = ROOT_TAG.matcher(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            if (!tag.find()) {
                continue;
            }
            String name = tag.group(1);
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.class.getField(name).getInt(null), null, false);
            assertNotNull(name, binding);
            assertEquals(name, className(name) + "BindingImpl", binding.getClass().getSimpleName());
            for (Field field : binding.getClass().getSuperclass().getFields()) {
                if (View.class.isAssignableFrom(field.getType())) {
                    assertNotNull(name + "." + field.getName(), field.get(binding));
                }
            }
            binding.executePendingBindings();
            layouts++;
        }
        assertEquals(65, layouts);
    }

    /**
     * The login e-mail is bound both ways: a change of the view model's field reaches the text
     * box once the main looper runs, and typing in the box writes back to the field.
     */
    @Test
    public void loginFieldIsBoundBothWays() {
        FragmentLoginBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, null, false);
        LoginFragmentViewModel viewModel = new LoginFragmentViewModel(application, null, null, null, null);
        binding.setViewModel(viewModel);
        ShadowLooper.idleMainLooper();

        viewModel.mLogin.set("fan@example.com");
        assertEquals("", binding.edtLogin.getText().toString());
        ShadowLooper.idleMainLooper();
        assertEquals("fan@example.com", binding.edtLogin.getText().toString());

        binding.edtLogin.setText("crew@example.com");
        assertEquals("crew@example.com", viewModel.mLogin.get());
    }

    private static String className(String layout) {
        StringBuilder name = new StringBuilder();
        for (String part : layout.split("_")) {
            name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return name.toString();
    }
}
