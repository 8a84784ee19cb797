/*
 * Stand-in for the phone and its user (compiled for tests and runs, not into the app). Under
 * Robolectric it starts the app through its launcher intent and then does what a person and the
 * system would: it follows the activities and services the app starts, runs queued jobs, taps,
 * types, picks drawer and options menu items, goes back, turns its network off and on,
 * answers permission requests, has a location, taps map markers, and shows what is on the screen.
 * It scrolls to views below the fold, pulls lists to refresh, swipes pages, touches links in texts
 * and buttons in list rows, and presses the keyboard's action key (Screen finds what is on the
 * screen, Fingers does what a finger and a keyboard do). The system's parts are in the files beside
 * it: services (DeviceServices), activity results and pickers (DeviceResults), results on their
 * handler (DeviceResultReceiver), sign-in (DeviceSignIn), alarms and notifications (DeviceAlarms),
 * Play services (DevicePlayServices), the map (DeviceMap), location (DeviceLocation), the media
 * session (DeviceMediaSession).
 */
package london.secondscreen.device;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.NavigationView;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import london.secondscreen.server.FestivalServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

public final class Device {
    private static final long STEP_MILLIS = 50;
    private static final long QUIET_MILLIS = 1500;
    private static final long WAIT_LIMIT_MILLIS = 20000;
    private static final List<String> NORMAL_PERMISSIONS = Arrays.asList(Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.WAKE_LOCK,
            Manifest.permission.FOREGROUND_SERVICE);
    private static final Pattern IN_ROW = Pattern.compile("(\"[^\"]*\"|[^\"\\s]\\S*)\\s+in\\s+(\".*\")");

    private final Application mApp = RuntimeEnvironment.getApplication();
    private final List<ActivityController<? extends Activity>> mStack = new ArrayList<>();
    private final List<Intent> mLeft = new ArrayList<>();
    private final PrintStream mOut;
    private final FestivalServer mServer;
    private Canvas mFrame;
    private final Map<View, Animation> mAnimated = new IdentityHashMap<>();
    private int mToasts;
    private final Screen mScreen = new Screen(this);

    public Device(PrintStream out) throws Exception {
        this(out, null);
    }

    /** A device whose script may also act on the replacement server (`server` steps). */
    public Device(PrintStream out, FestivalServer server) throws Exception {
        mOut = out;
        mServer = server;
        // A new phone: Robolectric runs the resetters of its own shadows only, not these.
        DeviceJobScheduler.reset();
        DeviceServices.reset();
        DeviceResults.resetResults();
        DeviceMap.reset();
        DeviceLocation.reset();
        // XML is parsed as on the phone.
        System.setProperty("javax.xml.parsers.SAXParserFactory", DeviceSaxParserFactory.class.getName());
        // At install the phone grants the permissions of the manifest that need no asking (normal).
        for (String name : mApp.getPackageManager().getPackageInfo(mApp.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions) {
            if (NORMAL_PERMISSIONS.contains(name)) {
                shadowOf(mApp).grantPermissions(name);
            }
        }
        DevicePlayServices.install(mApp);
        // Robolectric's native graphics set up their file helpers on the first file decoded, which
        // races when two threads decode their first files at once; on the phone they are ready.
        File empty = File.createTempFile("device", ".png");
        BitmapFactory.decodeFile(empty.getPath());
        empty.delete();
        // The system creates the content providers of the app's manifest when the app starts.
        PackageInfo info = mApp.getPackageManager().getPackageInfo(mApp.getPackageName(), PackageManager.GET_PROVIDERS);
        if (info.providers != null) {
            for (ProviderInfo provider : info.providers) {
                Robolectric.setupContentProvider(load(provider.name, ContentProvider.class), provider.authority);
            }
        }
    }

    /** Runs a script, one step a line; blank lines and lines starting with # are skipped. */
    public void run(List<String> lines) throws Exception {
        for (String raw : lines) {
            String line = raw.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            mOut.println("> " + line);
            String[] parts = line.split("\\s+", 2);
            String arg = parts.length > 1 ? parts[1] : "";
            switch (parts[0]) {
                case "launch":
                    launch(null);
                    break;
                case "open":
                    launch(Uri.parse(arg));
                    break;
                case "wait":
                    waitIdle();
                    break;
                case "show":
                    mOut.print(show());
                    break;
                case "tap":
                    Matcher inRow = IN_ROW.matcher(arg);
                    if (inRow.matches()) {
                        tap(inRow.group(1), inRow.group(2));
                    } else {
                        tap(arg);
                    }
                    break;
                case "type":
                    String[] typed = target(arg);
                    type(typed[0], Screen.unquote(typed[1]));
                    break;
                case "ime":
                    ime(arg);
                    break;
                case "scroll":
                    scroll(arg);
                    break;
                case "pull":
                    pull(arg);
                    break;
                case "swipe":
                    String[] swiped = target(arg);
                    swipe(swiped[0], swiped[1]);
                    break;
                case "menu":
                    menu(arg);
                    break;
                case "back":
                    back();
                    break;
                case "network":
                    network(!arg.equals("off"));
                    break;
                case "shot":
                    shot(new File(arg));
                    break;
                case "pick":
                    DeviceResults.pick(new File(arg), mOut);
                    waitIdle();
                    break;
                case "sign-in":
                    String[] person = arg.split("\\s+");
                    if (person.length != 4) {
                        throw new IllegalArgumentException("sign-in facebook|google <email> <first> <last>");
                    }
                    DeviceSignIn.signIn(this, person[0], person[1], person[2], person[3]);
                    waitIdle();
                    break;
                case "alarms":
                    DeviceAlarms.alarms(mOut);
                    break;
                case "fire-alarm":
                    DeviceAlarms.fireNext(mOut);
                    waitIdle();
                    break;
                case "notifications":
                    DeviceAlarms.notifications(mOut);
                    break;
                case "tap-notification":
                    DeviceAlarms.tap(arg);
                    waitIdle();
                    break;
                case "server":
                    if (mServer != null && arg.equals("fast")) {
                        mServer.delay(0);
                        mServer.awaitAnswered();
                        waitIdle();
                    } else if (mServer != null && arg.matches("slow \\d+(\\.\\d+)?")) {
                        mServer.delay(Math.round(Double.parseDouble(arg.substring(5)) * 1000));
                    } else if (arg.equals("expire-tokens") && mServer != null) {
                        mServer.expireTokens();
                    } else if (mServer != null && arg.matches("send \\S+ \\d+ .+")) {
                        String[] message = arg.split(" ", 4);
                        mServer.send(message[1], Long.parseLong(message[2]), message[3]);
                        waitIdle();
                    } else {
                        throw new IllegalArgumentException("Unknown step: " + line);
                    }
                    break;
                case "marker":
                    DeviceMap.tapMarker(current(), arg);
                    waitIdle();
                    break;
                case "grant":
                case "deny":
                    DeviceLocation.answer(current(), parts[0].equals("grant"));
                    waitIdle();
                    break;
                case "location":
                    String[] at = arg.split("\\s+");
                    DeviceLocation.set(Double.parseDouble(at[0]), Double.parseDouble(at[1]));
                    break;
                default:
                    throw new IllegalArgumentException("Unknown step: " + line);
            }
        }
    }

    /** Starts the app as the launcher does, with data for a link when given. */
    public void launch(Uri data) throws InterruptedException {
        launch(data, null);
    }

    /** Starts the app as the launcher does, with data and extras, as a tapped notification may hold. */
    public void launch(Uri data, Bundle extras) throws InterruptedException {
        Intent intent = mApp.getPackageManager().getLaunchIntentForPackage(mApp.getPackageName());
        if (intent == null) {
            throw new IllegalStateException("The app has no launcher activity");
        }
        if (data != null) {
            intent.setAction(Intent.ACTION_VIEW).setData(data).removeCategory(Intent.CATEGORY_LAUNCHER);
        }
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        start(intent);
        waitIdle();
    }

    public Activity current() {
        if (mStack.isEmpty()) {
            throw new IllegalStateException("No activity is open");
        }
        return mStack.get(mStack.size() - 1).get();
    }

    /** Turns the phone's network on, or off as in flight mode. */
    public void network(boolean on) {
        ConnectivityManager manager = (ConnectivityManager) mApp.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** The intents that left the app (browser, mail, dialler...), oldest first. */
    public List<Intent> left() {
        return mLeft;
    }

    /** Lets the main thread and the background work settle, following what the app starts. */
    public void waitIdle() throws InterruptedException {
        long end = System.currentTimeMillis() + WAIT_LIMIT_MILLIS;
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < end) {
            focus();
            endAnimations();
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idle();
            endAnimations();
            busy |= followStarted();
            busy |= DeviceServices.settle();
            busy |= dropFinished();
            busy |= DeviceJobScheduler.runQueued(mApp);
            if (busy) {
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince >= QUIET_MILLIS) {
                break;
            }
            Thread.sleep(STEP_MILLIS);
            frame();
        }
        List<Toast> toasts = shadowOf(mApp).getShownToasts();
        while (mToasts < toasts.size()) {
            mOut.println("  toast: " + ReflectionHelpers.getField(Shadow.extract(toasts.get(mToasts++)), "text"));
        }
    }

    /**
     * Robolectric runs a view's animation to its end without telling the view, as Android's
     * drawing does: the views whose animations ran out since the last look are told.
     */
    private void endAnimations() {
        for (Map.Entry<View, Animation> animated : mAnimated.entrySet()) {
            Animation animation = animated.getValue();
            if (animated.getKey().getAnimation() == null && animation.getStartTime() + animation.getStartOffset()
                    + animation.computeDurationHint() <= SystemClock.uptimeMillis()) {
                ReflectionHelpers.callInstanceMethod(animated.getKey(), "onAnimationEnd");
            }
        }
        mAnimated.clear();
        for (View view : mStack.isEmpty() ? new ArrayList<View>() : views(current().getWindow().getDecorView())) {
            if (view.getAnimation() != null) {
                mAnimated.put(view, view.getAnimation());
            }
        }
    }

    /** The window of the current activity has the focus, the ones below it don't. */
    private void focus() {
        for (int i = 0; i < mStack.size(); i++) {
            boolean top = i == mStack.size() - 1;
            if (mStack.get(i).get().getWindow().getDecorView().hasWindowFocus() != top) {
                mStack.get(i).windowFocusChanged(top);
            }
        }
    }

    /** Time moves on by a step and a frame is drawn at the window's size, which moves on scrolls, slides and animations. */
    void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MILLIS));
        endAnimations();
        if (!mStack.isEmpty()) {
            View root = current().getWindow().getDecorView();
            int width = Math.max(1, root.getWidth());
            int height = Math.max(1, root.getHeight());
            if (mFrame == null || mFrame.getWidth() != width || mFrame.getHeight() != height) {
                mFrame = new Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
            }
            root.draw(mFrame);
        }
    }

    /** The current screen: its activity, title, any dialog, and every visible text with its view id. */
    public String show() {
        StringBuilder sb = new StringBuilder();
        Activity activity = current();
        sb.append("screen ").append(activity.getClass().getSimpleName()).append(" \"")
                .append(activity.getTitle()).append("\"\n");
        Dialog dialog = dialog();
        if (dialog != null) {
            sb.append("dialog\n");
            texts(dialog.getWindow().getDecorView(), sb);
        }
        PopupWindow popup = mScreen.popup();
        if (popup != null) {
            sb.append("popup\n");
            texts(popup.getContentView().getRootView(), sb);
        }
        texts(activity.getWindow().getDecorView(), sb);
        sb.append(DeviceMap.describe(activity));
        return sb.toString();
    }

    /**
     * Taps the view with that id name, or showing that text, hint or description (in quotes or
     * not): the first of them on which something happens. With none, touches the link with that
     * text inside a text (a #tag or @mention).
     */
    public void tap(String target) throws InterruptedException {
        List<View> views = mScreen.find(target);
        for (View view : views) {
            if (mScreen.bring(view) && click(view)) {
                waitIdle();
                return;
            }
        }
        if (!views.isEmpty()) {
            throw new IllegalStateException("Nothing happens on a tap on " + target);
        }
        String text = Screen.unquote(target);
        for (View view : mScreen.reach(view -> Fingers.link(view, text) != null)) {
            if (mScreen.bring(view)) {
                Fingers.touch((TextView) view, Fingers.link(view, text));
                waitIdle();
                return;
            }
        }
        throw new IllegalStateException("Nothing on the screen is " + target);
    }

    /** Taps the n-th clickable view (from 1, in layout order), or the view with that id name or text, of the list row showing the row's text. */
    public void tap(String which, String rowText) throws InterruptedException {
        View row = null;
        for (View view : mScreen.find(rowText)) {
            row = Fingers.row(view);
            if (row != null) {
                break;
            }
        }
        if (row == null) {
            throw new IllegalStateException("No list row shows " + rowText);
        }
        List<View> clickables = Fingers.clickables(row, new ArrayList<>());
        View target = null;
        if (which.matches("\\d+")) {
            int n = Integer.parseInt(which);
            target = n >= 1 && n <= clickables.size() ? clickables.get(n - 1) : null;
        } else {
            String text = Screen.unquote(which);
            int id = Screen.id(text);
            for (View view : views(row)) {
                if (view.isShown() && (id != 0 && view.getId() == id || Fingers.shows(view, text))) {
                    target = view;
                    break;
                }
            }
        }
        if (target == null) {
            StringBuilder sb = new StringBuilder("The row showing " + rowText + " has no " + which + "; its clickable views:");
            for (int i = 0; i < clickables.size(); i++) {
                View view = clickables.get(i);
                String label = Fingers.label(view);
                sb.append("\n  ").append(i + 1).append(' ').append(view.getClass().getSimpleName()).append(" [")
                        .append(idName(view)).append(']').append(label == null ? "" : " " + label);
            }
            throw new IllegalStateException(sb.toString());
        }
        if (!mScreen.bring(target) || !click(target)) {
            throw new IllegalStateException("Nothing happens on a tap on " + which + " in " + rowText);
        }
        waitIdle();
    }

    /** Types into the text field with that id name or hint, as keys do. */
    public void type(String target, String text) throws InterruptedException {
        Fingers.type(field(target), text);
        waitIdle();
    }

    /** Presses the keyboard's action key (done, search...) on the text field with that id name or hint. */
    public void ime(String target) throws InterruptedException {
        Fingers.ime(field(target));
        waitIdle();
    }

    /** Scrolls the screen's biggest list or scroll view down, up or to its top, or scrolls until that view shows. */
    public void scroll(String target) throws InterruptedException {
        if (target.isEmpty() || target.equals("down") || target.equals("up") || target.equals("top")) {
            int direction = target.isEmpty() || target.equals("down") ? 1 : -1;
            View moved = null;
            for (View scroller : mScreen.scrollers()) {
                if (Fingers.scroll(scroller, direction)) {
                    moved = scroller;
                    break;
                }
            }
            for (int i = 0; moved != null && target.equals("top") && i < Screen.SCROLL_LIMIT && Fingers.scroll(moved, direction); i++) {
                frame();
            }
            if (moved == null) {
                mOut.println("  nothing scrolls " + (direction > 0 ? "down" : "up"));
            }
        } else if (!mScreen.bring(mScreen.first(target))) {
            throw new IllegalStateException(target + " can't be scrolled into view");
        }
        waitIdle();
    }

    /** Pulls down, as a finger does, the list that refreshes on a pull: the one around that view, or the first on the screen. */
    public void pull(String target) throws InterruptedException {
        SwipeRefreshLayout layout = mScreen.around(target, SwipeRefreshLayout.class);
        if (layout.canChildScrollUp()) {
            throw new IllegalStateException("The list is not at its top: scroll to it first");
        }
        float x = layout.getWidth() / 2f;
        Fingers.drag(layout, x, layout.getHeight() / 8f, x, layout.getHeight() * 5 / 8f);
        if (!layout.isRefreshing()) {
            throw new IllegalStateException("Nothing happens on a pull on " + (target.isEmpty() ? "the screen" : target));
        }
        waitIdle();
        if (layout.isRefreshing()) {
            throw new IllegalStateException("The refresh never ends");
        }
        mOut.println("  refreshed");
    }

    /**
     * Swipes, as a finger does, the pages around that view (or the first on the screen) left to
     * the next page or right to the one before, and prints the page reached.
     */
    public void swipe(String target, String direction) throws InterruptedException {
        if (direction.isEmpty()) {
            direction = target;
            target = "";
        }
        if (!direction.equals("left") && !direction.equals("right")) {
            throw new IllegalArgumentException("A swipe goes left or right, not " + direction);
        }
        ViewPager pager = mScreen.around(target, ViewPager.class);
        int page = pager.getCurrentItem();
        float from = pager.getWidth() * (direction.equals("left") ? 0.8f : 0.2f);
        Fingers.drag(pager, from, pager.getHeight() / 2f, pager.getWidth() - from, pager.getHeight() / 2f);
        waitIdle();
        if (pager.getCurrentItem() == page) {
            throw new IllegalStateException("Nothing happens on a swipe " + direction);
        }
        page = pager.getCurrentItem();
        CharSequence title = pager.getAdapter().getPageTitle(page);
        mOut.println("  page " + (page + 1) + " of " + pager.getAdapter().getCount() + (title == null ? "" : ": " + title));
    }

    /** Picks the drawer item, or else the options menu item, with that title. */
    public void menu(String title) throws InterruptedException {
        for (View view : views(current().getWindow().getDecorView())) {
            Menu menu = view instanceof NavigationView ? ((NavigationView) view).getMenu()
                    : view instanceof Toolbar ? ((Toolbar) view).getMenu() : null;
            MenuItem item = menu == null ? null : item(menu, title);
            if (item != null) {
                ((MenuBuilder) menu).performItemAction(item, 0);
                waitIdle();
                return;
            }
        }
        Menu options = shadowOf(current()).getOptionsMenu();
        MenuItem item = options == null ? null : item(options, title);
        if (item == null) {
            throw new IllegalStateException("No menu item " + title);
        }
        current().onOptionsItemSelected(item);
        waitIdle();
    }

    public void back() throws InterruptedException {
        Dialog dialog = dialog();
        if (dialog != null) {
            dialog.cancel();
        } else {
            current().onBackPressed();
        }
        waitIdle();
    }

    /** Saves a picture of the current window. */
    public void shot(File file) throws IOException {
        View root = current().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        mOut.println("  saved " + file);
    }

    private void start(Intent intent) {
        DeviceResults.Start started = DeviceResults.started(intent);
        ComponentName component = intent.getComponent();
        if (component == null) {
            component = intent.resolveActivity(mApp.getPackageManager());
        }
        if (component != null && DeviceSignIn.standsIn(component)) {
            mOut.println("  opens the device's Google sign-in");
            DeviceResults.left(started);
            return;
        }
        if (component == null || !component.getPackageName().equals(mApp.getPackageName())) {
            mOut.println("  leaves the app: " + Fingers.describe(intent));
            mLeft.add(intent);
            DeviceResults.left(started);
            return;
        }
        Class<? extends Activity> type = load(component.getClassName(), Activity.class);
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!mStack.isEmpty()) {
                mStack.remove(mStack.size() - 1).pause().stop().destroy();
            }
        } else if (!mStack.isEmpty()) {
            mStack.get(mStack.size() - 1).pause().stop();
        }
        mOut.println("  opens " + type.getSimpleName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        DeviceResults.opening(controller.get(), started);
        mStack.add(controller.setup());
    }

    private boolean followStarted() {
        // Robolectric hands the started activities back newest first; they open in the order started
        // (a task stack: the parent, then the screen on top).
        List<Intent> activities = new ArrayList<>();
        Intent intent;
        while ((intent = shadowOf(mApp).getNextStartedActivity()) != null) {
            activities.add(0, intent);
        }
        for (Intent started : activities) {
            start(started);
        }
        return !activities.isEmpty();
    }

    private boolean dropFinished() {
        boolean any = false;
        while (!mStack.isEmpty() && current().isFinishing()) {
            Activity finished = mStack.remove(mStack.size() - 1).pause().stop().destroy().get();
            if (!mStack.isEmpty()) {
                // A restart starts the activity again too (onRestart, onStart); it gets its result,
                // then it resumes.
                ActivityController<? extends Activity> opener = mStack.get(mStack.size() - 1).restart();
                DeviceResults.finished(finished, opener.get(), mOut);
                opener.resume();
            }
            any = true;
        }
        return any;
    }

    /** Clicks the view or the first clickable view around it; whether something happens. */
    private boolean click(View view) {
        View clickable = view;
        while (clickable != null && !clickable.isClickable()) {
            // A row of a list view: the list takes the tap as an item click.
            if (clickable.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) clickable.getParent();
                int position = list.getPositionForView(clickable);
                if (position != AdapterView.INVALID_POSITION
                        && list.performItemClick(clickable, position, list.getItemIdAtPosition(position))) {
                    return true;
                }
            }
            clickable = clickable.getParent() instanceof View ? (View) clickable.getParent() : null;
        }
        if (clickable == null) {
            return false;
        }
        // A check box or switch whose state changes is tapped, whether a click or a change listens.
        boolean checked = clickable instanceof Checkable && ((Checkable) clickable).isChecked();
        return clickable.performClick() || clickable instanceof Checkable && ((Checkable) clickable).isChecked() != checked;
    }

    private EditText field(String target) throws InterruptedException {
        for (View view : mScreen.find(target)) {
            EditText field = Fingers.field(view);
            if (field != null && mScreen.bring(field)) {
                return field;
            }
        }
        throw new IllegalStateException("No text field on the screen is " + target);
    }

    /** A step's target (an id name, a word, or a text in quotes) and what follows it. */
    private static String[] target(String arg) {
        int end = arg.startsWith("\"") ? arg.indexOf('"', 1) + 1 : 0;
        String[] parts = arg.substring(end).split("\\s+", 2);
        String target = arg.substring(0, end) + parts[0];
        return new String[] {target, end > 0 ? arg.substring(end).trim() : parts.length > 1 ? parts[1] : ""};
    }

    /** The dialog showing over the current activity (one of an activity below it stays hidden), or null. */
    Dialog dialog() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Dialog dialog = dialogs.get(i);
            Context context = dialog.getOwnerActivity() != null ? dialog.getOwnerActivity() : dialog.getContext();
            if (dialog.isShowing() && activity(context) == current()) {
                return dialog;
            }
        }
        return null;
    }

    static Context activity(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    private static MenuItem item(Menu menu, String title) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.getTitle() != null && title.contentEquals(item.getTitle().toString())) {
                return item;
            }
            if (item.hasSubMenu()) {
                MenuItem inner = item(item.getSubMenu(), title);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }

    private void texts(View root, StringBuilder sb) {
        for (View view : views(root)) {
            String label = visible(view) ? Fingers.label(view) : null;
            if (label != null) {
                sb.append("  [").append(idName(view)).append("] ").append(label.replace('\n', ' ')).append('\n');
            }
        }
    }

    /** Shown and on the screen: not hidden, and not inside a closed drawer or scrolled away. */
    static boolean visible(View view) {
        return view.isShown() && view.getGlobalVisibleRect(new Rect()) && !inClosedDrawer(view);
    }

    static boolean inClosedDrawer(View view) {
        for (View child = view; child.getParent() instanceof View; child = (View) child.getParent()) {
            if (child.getParent() instanceof DrawerLayout) {
                DrawerLayout drawer = (DrawerLayout) child.getParent();
                int gravity = ((DrawerLayout.LayoutParams) child.getLayoutParams()).gravity;
                if (gravity != Gravity.NO_GRAVITY && !drawer.isDrawerOpen(child)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Whether the view is in a drawer layout's content while a drawer is open over it: a finger reaches the drawer. */
    static boolean underOpenDrawer(View view) {
        for (View child = view; child.getParent() instanceof View; child = (View) child.getParent()) {
            if (child.getParent() instanceof DrawerLayout && ((DrawerLayout.LayoutParams) child.getLayoutParams()).gravity == Gravity.NO_GRAVITY) {
                DrawerLayout drawer = (DrawerLayout) child.getParent();
                return drawer.isDrawerOpen(Gravity.START) || drawer.isDrawerOpen(Gravity.END);
            }
        }
        return false;
    }

    private String idName(View view) {
        if (view.getId() == View.NO_ID) {
            return "";
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return String.valueOf(view.getId());
        }
    }

    static List<View> views(View root) {
        List<View> all = new ArrayList<>();
        all.add(root);
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i) instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) all.get(i);
                for (int j = 0; j < group.getChildCount(); j++) {
                    all.add(group.getChildAt(j));
                }
            }
        }
        return all;
    }

    private static <T> Class<? extends T> load(String name, Class<T> base) {
        try {
            return Class.forName(name).asSubclass(base);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("The app names a missing class " + name, e);
        }
    }

    static void handleWork(Service service, Intent work) throws ReflectiveOperationException {
        Method method = findMethod(service.getClass(), "onHandleWork", Intent.class);
        method.setAccessible(true);
        method.invoke(service, work);
    }

    private static Method findMethod(Class<?> type, String name, Class<?>... params)
            throws NoSuchMethodException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                return c.getDeclaredMethod(name, params);
            } catch (NoSuchMethodException e) {
                // look further up
            }
        }
        throw new NoSuchMethodException(name);
    }
}
