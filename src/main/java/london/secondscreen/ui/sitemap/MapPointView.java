package london.secondscreen.ui.sitemap;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

/**
 * The point card at the bottom of the map (root of map_point_layout). It slides up from the
 * bottom edge when opened and down out of sight when closed; the user closes it by dragging it
 * down. A drag that starts on the image or the directions view is left to them, so their clicks
 * still work. Once closed, the OnDrawerCloseListener is told, and MapFragment removes the card.
 */
public class MapPointView extends LinearLayout {

    public interface OnDrawerCloseListener {
        void onDrawerClosed();
    }

    private OnDrawerCloseListener mOnDrawerCloseListener;
    private View mImageView;
    private View mDirectionsView;
    private boolean mOpened;
    private final int mTouchSlop;
    private float mDownY;
    private boolean mDragging;

    public MapPointView(Context context) {
        this(context, null);
    }

    public MapPointView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnDrawerCloseListener(OnDrawerCloseListener listener) {
        mOnDrawerCloseListener = listener;
    }

    public void setImageView(View imageView) {
        mImageView = imageView;
    }

    public void setDirectionsView(View directionsView) {
        mDirectionsView = directionsView;
    }

    /**
     * True from animateOpen until animateClose, also while either animation runs.
     */
    public boolean isOpened() {
        return mOpened;
    }

    public void animateOpen() {
        mOpened = true;
        // A card on screen (say, still closing) slides straight back.
        if (getHeight() > 0) {
            animate().translationY(0).setListener(null);
            return;
        }
        // A card just added starts below the edge once it has been measured.
        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                getViewTreeObserver().removeOnPreDrawListener(this);
                if (mOpened) {
                    setTranslationY(getHeight());
                    animate().translationY(0).setListener(null);
                }
                return true;
            }
        });
    }

    public void animateClose() {
        mOpened = false;
        animate().translationY(getHeight()).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animate().setListener(null);
                // A card opened again during the slide stays.
                if (!mOpened && mOnDrawerCloseListener != null) {
                    mOnDrawerCloseListener.onDrawerClosed();
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getRawY();
                mDragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && ev.getRawY() - mDownY > mTouchSlop && !isOn(mImageView, ev) && !isOn(mDirectionsView, ev)) {
                    mDragging = true;
                }
                return mDragging;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The card takes the touches that no child takes, so the map below gets none.
                mDownY = ev.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getRawY() - mDownY;
                if (mDragging || dy > mTouchSlop) {
                    mDragging = true;
                    setTranslationY(Math.max(0, dy));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    // Dragged down by more than a third of its height, the card closes; else it
                    // slides back.
                    if (getTranslationY() > getHeight() / 3f) {
                        animateClose();
                    } else {
                        animate().translationY(0).setListener(null);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private static boolean isOn(View view, MotionEvent ev) {
        if (view == null || view.getVisibility() != VISIBLE) {
            return false;
        }
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        return rect.contains((int) ev.getRawX(), (int) ev.getRawY());
    }
}
