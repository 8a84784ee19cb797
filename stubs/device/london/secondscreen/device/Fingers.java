/*
 * What a finger and a keyboard do on the device stand-in (compiled for tests and runs, not into the
 * app): drags as touch events, scrolls, touches on the link spans inside a text, typing through the
 * input connection a keyboard uses and its action key; also how the screen's views, list rows and
 * the intents that leave the app read in the device's output.
 */
package london.secondscreen.device;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

final class Fingers {
    private static final int MOVES = 10;

    private Fingers() {
    }

    /** Down, ten moves and up, from one point of the view to another within 200 ms, as a finger drags. */
    static void drag(View view, float x0, float y0, float x1, float y1) {
        long down = SystemClock.uptimeMillis();
        touch(view, down, down, MotionEvent.ACTION_DOWN, x0, y0);
        for (int i = 1; i <= MOVES; i++) {
            touch(view, down, down + i * 20, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / MOVES, y0 + (y1 - y0) * i / MOVES);
        }
        touch(view, down, down + MOVES * 20, MotionEvent.ACTION_UP, x1, y1);
    }

    private static void touch(View view, long down, long time, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(down, time, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Scrolls a list or scroll view by two thirds of its height, down (1) or up (-1), if it can. */
    static boolean scroll(View view, int direction) {
        if (!view.canScrollVertically(direction)) {
            return false;
        }
        int by = direction * Math.max(1, view.getHeight() * 2 / 3);
        if (view instanceof AbsListView) {
            ((AbsListView) view).scrollListBy(by);
        } else {
            view.scrollBy(0, by);
        }
        return true;
    }

    /** Whether the view shows the text, as its text, its hint, its text field's box hint or its description. */
    static boolean shows(View view, String text) {
        return view instanceof TextView && (text.contentEquals(((TextView) view).getText())
                        || ((TextView) view).getHint() != null && text.contentEquals(((TextView) view).getHint()))
                || view instanceof TextInputLayout && ((TextInputLayout) view).getHint() != null
                        && text.contentEquals(((TextInputLayout) view).getHint())
                || view.getContentDescription() != null && text.contentEquals(view.getContentDescription());
    }

    /** The link span of the view's text that covers exactly that text, or null. */
    static ClickableSpan link(View view, String text) {
        CharSequence shown = view instanceof TextView ? ((TextView) view).getText() : null;
        if (shown instanceof Spanned) {
            Spanned spanned = (Spanned) shown;
            for (ClickableSpan span : spanned.getSpans(0, spanned.length(), ClickableSpan.class)) {
                if (text.contentEquals(spanned.subSequence(spanned.getSpanStart(span), spanned.getSpanEnd(span)))) {
                    return span;
                }
            }
        }
        return null;
    }

    /** Touches the span just inside its middle character; without a layout or a movement method, clicks it. */
    static void touch(TextView view, ClickableSpan span) {
        Spanned text = (Spanned) view.getText();
        Layout layout = view.getLayout();
        if (layout == null || view.getMovementMethod() == null) {
            span.onClick(view);
            return;
        }
        int middle = (text.getSpanStart(span) + text.getSpanEnd(span)) / 2;
        int line = layout.getLineForOffset(middle);
        float x = layout.getPrimaryHorizontal(middle) + 1 + view.getTotalPaddingLeft() - view.getScrollX();
        float y = (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f + view.getTotalPaddingTop() - view.getScrollY();
        long down = SystemClock.uptimeMillis();
        touch(view, down, down, MotionEvent.ACTION_DOWN, x, y);
        touch(view, down, down + 50, MotionEvent.ACTION_UP, x, y);
    }

    /** The text field itself, or the one inside a text field's box; null for other views. */
    static EditText field(View view) {
        View field = view instanceof TextInputLayout ? ((TextInputLayout) view).getEditText() : view;
        return field instanceof EditText ? (EditText) field : null;
    }

    /**
     * Types into the field as keys do: it takes the focus, its text is selected and replaced one
     * character at a time through the keyboard's input connection, and the cursor stays at the end.
     */
    static void type(EditText field, String text) {
        field.requestFocus();
        InputConnection keys = field.onCreateInputConnection(new EditorInfo());
        if (keys == null) {
            field.setText(text);
            return;
        }
        if (field.length() > 0) {
            keys.setSelection(0, field.length());
            keys.commitText("", 1);
        }
        for (int i = 0; i < text.length(); i = text.offsetByCodePoints(i, 1)) {
            keys.commitText(text.substring(i, text.offsetByCodePoints(i, 1)), 1);
        }
    }

    /** Presses the keyboard's action key on the field: its action (done, search...), or else Enter. */
    static void ime(EditText field) {
        field.requestFocus();
        EditorInfo info = new EditorInfo();
        InputConnection keys = field.onCreateInputConnection(info);
        int action = info.imeOptions & EditorInfo.IME_MASK_ACTION;
        if (keys == null) {
            throw new IllegalStateException("The keyboard can't type into " + field);
        }
        if ((info.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) == 0
                && action != EditorInfo.IME_ACTION_NONE && action != EditorInfo.IME_ACTION_UNSPECIFIED) {
            keys.performEditorAction(action);
        } else {
            keys.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            keys.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        }
    }

    /** The list row that holds the view (a child of a list), or null. */
    static View row(View view) {
        for (View child = view; child.getParent() instanceof View; child = (View) child.getParent()) {
            if (child.getParent() instanceof AdapterView || child.getParent() instanceof RecyclerView) {
                return child;
            }
        }
        return null;
    }

    /** The shown clickable views inside the root, in the order of its layout. */
    static List<View> clickables(View root, List<View> into) {
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.isShown() && child.isClickable()) {
                    into.add(child);
                }
                clickables(child, into);
            }
        }
        return into;
    }

    /** What show prints for the view: a text, a check box with its state, an empty field's hint; or null. */
    static String label(View view) {
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
        if (view instanceof CompoundButton) {
            return (((CompoundButton) view).isChecked() ? "[x] " : "[ ] ") + text;
        }
        if (view instanceof EditText && (text == null || text.length() == 0)) {
            CharSequence hint = ((EditText) view).getHint();
            for (View box = view; hint == null && box.getParent() instanceof View; box = (View) box.getParent()) {
                hint = box instanceof TextInputLayout ? ((TextInputLayout) box).getHint() : null;
            }
            return hint == null ? null : "(" + hint + ")";
        }
        return text == null || text.length() == 0 ? null : text.toString();
    }

    /** An intent that leaves the app, with its action, data, type, package and extras. */
    static String describe(Intent intent) {
        StringBuilder sb = new StringBuilder(String.valueOf(intent.getAction()));
        if (intent.getData() != null) {
            sb.append(' ').append(intent.getDataString());
        }
        if (intent.getType() != null) {
            sb.append(" (").append(intent.getType()).append(')');
        }
        if (intent.getPackage() != null) {
            sb.append(" for ").append(intent.getPackage());
        }
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                sb.append(' ').append(key).append('=')
                        .append(value instanceof Intent ? "[" + describe((Intent) value) + "]" : String.valueOf(value));
            }
        }
        return sb.toString();
    }
}
