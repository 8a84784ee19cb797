package london.secondscreen.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout whose height follows its width: height = width x size ratio. The ratio is 1 (a
 * square) until set; a ratio of 0 or less leaves the height to the layout params.
 */
public class SquareRelativeLayout extends RelativeLayout {
    private float mSizeRatio = 1f;

    public SquareRelativeLayout(Context context) {
        super(context);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSizeRatio(float sizeRatio) {
        if (mSizeRatio != sizeRatio) {
            mSizeRatio = sizeRatio;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mSizeRatio > 0) {
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            int height = Math.round(width * mSizeRatio);
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
