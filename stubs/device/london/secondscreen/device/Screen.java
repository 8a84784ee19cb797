/*
 * The phone's screen as a person looks at it, for the device stand-in (compiled for tests and runs,
 * not into the app): its windows (a pop-up, a dialog, the current activity), the views on them
 * found by id name, text, hint or description, in sight or scrolled into it, and the lists and
 * scroll views that scroll.
 */
package london.secondscreen.device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.graphics.Rect;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import org.robolectric.RuntimeEnvironment;

final class Screen {
    static final int SCROLL_LIMIT = 100;

    private final Device mDevice;

    Screen(Device device) {
        mDevice = device;
    }

    /**
     * The views with that id name, then those showing that text, then that hint or description
     * (in quotes or not): first those in sight, then those below the fold.
     */
    List<View> find(String target) throws InterruptedException {
        String text = unquote(target);
        int id = id(text);
        List<View> found = reach(view -> id != 0 && view.getId() == id || Fingers.shows(view, text));
        found.sort(Comparator.comparingInt(view -> id != 0 && view.getId() == id ? 0
                : view instanceof TextView && text.contentEquals(((TextView) view).getText()) ? 1 : 2));
        return found;
    }

    View first(String target) throws InterruptedException {
        List<View> found = find(target);
        if (found.isEmpty()) {
            throw new IllegalStateException("Nothing on the screen is " + target);
        }
        return found.get(0);
    }

    /**
     * The views on the screen that match, in sight first, then those scrolled away; with none, the
     * lists and scroll views scroll down, then up, as a person looks for it, until one shows.
     */
    List<View> reach(Predicate<View> match) throws InterruptedException {
        List<View> found = new ArrayList<>();
        List<View> away = new ArrayList<>();
        for (View view : all()) {
            if (match.test(view) && Device.visible(view)) {
                found.add(view);
            } else if (match.test(view) && view.isShown() && !Device.inClosedDrawer(view)) {
                away.add(view);
            }
        }
        found.addAll(away);
        for (View scroller : found.isEmpty() ? scrollers() : new ArrayList<View>()) {
            for (int direction = 1; direction >= -1 && found.isEmpty(); direction -= 2) {
                for (int i = 0; i < SCROLL_LIMIT && found.isEmpty(); i++) {
                    if (!Fingers.scroll(scroller, direction)) {
                        // At the end of a list the next page may be loading: a person waits for it.
                        if (direction > 0) {
                            mDevice.waitIdle();
                        }
                        if (direction < 0 || !Fingers.scroll(scroller, direction)) {
                            break;
                        }
                    }
                    mDevice.frame();
                    for (View view : all()) {
                        if (match.test(view) && Device.visible(view)) {
                            found.add(view);
                        }
                    }
                }
            }
        }
        return found;
    }

    /** Scrolls a view below the fold into sight; whether it is in sight. */
    boolean bring(View view) {
        if (!Device.visible(view)) {
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
            mDevice.frame();
        }
        return Device.visible(view);
    }

    /** The view of that type that is or holds the view named (with no name, the screen). */
    <T extends View> T around(String target, Class<T> type) throws InterruptedException {
        View start = target.isEmpty() ? mDevice.current().getWindow().getDecorView() : first(target);
        for (View view = start; view.getParent() instanceof View; view = (View) view.getParent()) {
            if (type.isInstance(view)) {
                return type.cast(view);
            }
        }
        for (View view : Device.views(start)) {
            if (type.isInstance(view) && Device.visible(view)) {
                return type.cast(view);
            }
        }
        throw new IllegalStateException("No " + type.getSimpleName() + " on the screen" + (target.isEmpty() ? "" : " at " + target));
    }

    /** The windows on the screen: the pop-up, the dialog and the activity, in that order. */
    List<View> windows() {
        List<View> all = new ArrayList<>();
        PopupWindow popup = popup();
        if (popup != null) {
            all.add(popup.getContentView().getRootView());
        }
        Dialog dialog = mDevice.dialog();
        if (dialog != null) {
            all.add(dialog.getWindow().getDecorView());
        }
        all.add(mDevice.current().getWindow().getDecorView());
        return all;
    }

    List<View> all() {
        List<View> all = new ArrayList<>();
        for (View window : windows()) {
            all.addAll(Device.views(window));
        }
        return all;
    }

    /** The lists and scroll views in sight (not under an open drawer) that scroll up or down, window by window, the biggest first. */
    List<View> scrollers() {
        List<View> all = new ArrayList<>();
        for (View window : windows()) {
            List<View> scrollers = new ArrayList<>();
            for (View view : Device.views(window)) {
                if (!(view instanceof TextView) && Device.visible(view) && !Device.underOpenDrawer(view) && (view.canScrollVertically(1) || view.canScrollVertically(-1))) {
                    scrollers.add(view);
                }
            }
            scrollers.sort(Comparator.comparingInt(view -> -view.getWidth() * view.getHeight()));
            all.addAll(scrollers);
        }
        return all;
    }

    /** The pop-up window showing over the current activity (suggestions, a spinner's list), or null. */
    PopupWindow popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing() && popup.getContentView() != null
                && Device.activity(popup.getContentView().getContext()) == mDevice.current() ? popup : null;
    }

    /** The id of the app's (or a library's) view id name, or 0. */
    static int id(String name) {
        Application app = RuntimeEnvironment.getApplication();
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }

    /** The text without the quotes around it. */
    static String unquote(String text) {
        return text.length() > 1 && text.startsWith("\"") && text.endsWith("\"") ? text.substring(1, text.length() - 1) : text;
    }
}
