/*
 * Routes touches on a TextView's text to the TouchableSpan under the finger, keeping that span in
 * one field across the events of a gesture. ACTION_DOWN finds the span through getPressedSpan,
 * presses it and selects its text range. Later events act on that same span: a move off it or any
 * other action ends the press, and ACTION_UP ends it and then clicks. Only events that find no
 * pressed span reach LinkMovementMethod.
 */
package london.secondscreen.utils;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Passes touches on a TouchableSpan to it: pressed while the finger is down on it, clicked when the
 * finger is lifted there. Touches elsewhere are handled like any LinkMovementMethod.
 */
public class LinkTouchMovementMethod extends LinkMovementMethod {
    /**
     * Null between gestures. Only ACTION_DOWN sets it and only release clears it, so each later
     * event of a gesture checks it first.
     */
    private TouchableSpan mPressedSpan;

    @Override
    public boolean onTouchEvent(TextView textView, Spannable spannable, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Every down overwrites the field, so a span left pressed by an earlier gesture is
                // not carried over.
                mPressedSpan = getPressedSpan(textView, spannable, event);
                if (mPressedSpan != null) {
                    mPressedSpan.setPressed(true);
                    // The selection marks the pressed span's text; release removes it again.
                    Selection.setSelection(spannable, spannable.getSpanStart(mPressedSpan),
                            spannable.getSpanEnd(mPressedSpan));
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mPressedSpan != null) {
                    // Sliding off the span releases it without a click.
                    if (getPressedSpan(textView, spannable, event) != mPressedSpan) {
                        // After the release the field is null, so later moves of this gesture fall
                        // through to LinkMovementMethod.
                        release(spannable);
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mPressedSpan != null) {
                    TouchableSpan span = mPressedSpan;
                    // Release comes before onClick, so the span is unpressed and the field is
                    // cleared before the click runs.
                    release(spannable);
                    span.onClick(textView);
                    return true;
                }
                break;
            // ACTION_CANCEL and any other action end the press without a click.
            default:
                if (mPressedSpan != null) {
                    release(spannable);
                    return true;
                }
                break;
        }
        return super.onTouchEvent(textView, spannable, event);
    }

    private void release(Spannable spannable) {
        mPressedSpan.setPressed(false);
        mPressedSpan = null;
        Selection.removeSelection(spannable);
    }

    private TouchableSpan getPressedSpan(TextView textView, Spannable spannable, MotionEvent event) {
        Layout layout = textView.getLayout();
        // Before the text is laid out there is nothing to hit, so no span is pressed.
        if (layout == null) {
            return null;
        }

        // Converts view coordinates to layout coordinates: total padding is removed and scroll is
        // added. For example, x 120 with left padding 20 and scroll 0 gives 100.
        int x = (int) event.getX() - textView.getTotalPaddingLeft() + textView.getScrollX();
        int y = (int) event.getY() - textView.getTotalPaddingTop() + textView.getScrollY();

        int line = layout.getLineForVertical(y);
        int offset = layout.getOffsetForHorizontal(line, x);

        // A zero-length range returns the spans covering that offset; if several overlap, only the
        // first one is used.
        TouchableSpan[] spans = spannable.getSpans(offset, offset, TouchableSpan.class);
        return spans.length > 0 ? spans[0] : null;
    }
}
