/*
 * Stand-in for the phone's activity results and its gallery app (compiled for tests and runs, not
 * into the app). A shadow of the Instrumentation notes which activity started each intent, with
 * its request code and options. With that the device gives a screen started for a result its
 * calling activity, hands the result back when it finishes, and calls the opener's
 * onActivityReenter when a screen opened with a scene transition returns with a result. An
 * intent that leaves the app for a result waits for an answer: `pick <file>` answers the newest
 * picker (ACTION_GET_CONTENT, ACTION_PICK, or a chooser of them) as a gallery app would, with
 * RESULT_OK and a content URI whose content is that file.
 */
package london.secondscreen.device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowInstrumentation;

@Implements(Instrumentation.class)
public class DeviceResults extends ShadowInstrumentation {
    /** ActivityOptions' key of its animation type, and the type of a shared-element (scene) transition. */
    private static final String ANIMATION_TYPE = "android:activity.animType";
    private static final int ANIM_SCENE_TRANSITION = 5;

    private static final Map<Intent, Start> sStarts = Collections.synchronizedMap(new IdentityHashMap<>());
    private static final Map<Activity, Start> sOpened = new IdentityHashMap<>();
    private static final List<Start> sWaiting = new ArrayList<>();
    private static int sPicked;

    /** Who started an intent, for a result (request code 0 or more) or not, and with which options. */
    static final class Start {
        final Activity caller;
        final Intent intent;
        final int requestCode;
        final Bundle options;

        Start(Activity caller, Intent intent, int requestCode, Bundle options) {
            this.caller = caller;
            this.intent = intent;
            this.requestCode = requestCode;
            this.options = options;
        }
    }

    @Implementation
    @Override
    protected Instrumentation.ActivityResult execStartActivity(Context who, IBinder contextThread, IBinder token,
            Activity target, Intent intent, int requestCode, Bundle options) {
        sStarts.put(intent, new Start(target, intent, requestCode, options));
        return super.execStartActivity(who, contextThread, token, target, intent, requestCode, options);
    }

    /** The start of an intent the app started, once. */
    static Start started(Intent intent) {
        return sStarts.remove(intent);
    }

    /** An activity of the app opens: one started for a result knows its calling activity. */
    static void opening(Activity activity, Start start) {
        if (start != null && start.caller != null) {
            sOpened.put(activity, start);
            if (start.requestCode >= 0) {
                shadowOf(activity).setCallingActivity(start.caller.getComponentName());
            }
        }
    }

    /** An intent left the app; one started for a result waits for its answer. */
    static void left(Start start) {
        if (start != null && start.caller != null && start.requestCode >= 0) {
            sWaiting.add(start);
        }
    }

    /**
     * The activity finished and the opener is back on top (started again, not yet resumed): the
     * opener gets onActivityReenter after a scene transition, and the result if it asked for one.
     */
    static void finished(Activity activity, Activity opener, PrintStream out) {
        Start start = sOpened.remove(activity);
        if (start == null || start.caller != opener) {
            return;
        }
        int code = shadowOf(activity).getResultCode();
        Intent data = shadowOf(activity).getResultIntent();
        if (start.options != null && code != Activity.RESULT_CANCELED
                && start.options.getInt(ANIMATION_TYPE) == ANIM_SCENE_TRANSITION) {
            out.println("  reenters " + opener.getClass().getSimpleName() + " from a shared-element screen");
            opener.onActivityReenter(code, data);
        }
        if (start.requestCode >= 0) {
            answer(start, code, data);
        }
    }

    /** The newest intent that left the app for a result and that the test accepts, taken off the list. */
    static Start waiting(Predicate<Intent> test) {
        for (int i = sWaiting.size() - 1; i >= 0; i--) {
            if (test.test(sWaiting.get(i).intent)) {
                return sWaiting.remove(i);
            }
        }
        return null;
    }

    /** Hands a result to the activity that asked for it. */
    static void answer(Start start, int resultCode, Intent data) {
        shadowOf(start.caller).internalCallDispatchActivityResult(null, start.requestCode, resultCode, data);
    }

    /** Answers the newest picker with the file, as a gallery app would. */
    static void pick(File file, PrintStream out) {
        if (!file.isFile()) {
            throw new IllegalArgumentException("No file " + file);
        }
        Start start = waiting(intent -> picker(intent) != null);
        if (start == null) {
            throw new IllegalStateException("The app waits for no picker");
        }
        String type = picker(start.intent).getType();
        Uri uri = Uri.parse("content://media/external/" + (type != null && type.startsWith("video") ? "video" : "images")
                + "/media/" + ++sPicked);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(file);
            } catch (FileNotFoundException e) {
                throw new UncheckedIOException(e);
            }
        });
        out.println("  picks " + file + " as " + uri);
        answer(start, Activity.RESULT_OK, new Intent().setData(uri));
    }

    /** The content request of a picker intent (itself, or the one a chooser offers), or null. */
    private static Intent picker(Intent intent) {
        if (Intent.ACTION_CHOOSER.equals(intent.getAction())) {
            intent = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        }
        return intent != null && (Intent.ACTION_GET_CONTENT.equals(intent.getAction())
                || Intent.ACTION_PICK.equals(intent.getAction())) ? intent : null;
    }

    @Resetter
    public static void resetResults() {
        sStarts.clear();
        sOpened.clear();
        sWaiting.clear();
    }
}
