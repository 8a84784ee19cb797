/*
 * Adds a "clickAnimation" binding attribute that makes a view bounce each time a touch on it ends,
 * but only when the value matches the bubble animation name from string resources. The touch
 * listener hands the view to doBounceAnimation, which loads the bounce animation and drives it
 * with a custom interpolator.
 */
package london.secondscreen.binding;

import android.databinding.BindingAdapter;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import london.secondscreen.R;
import london.secondscreen.ui.ButtonBounceInterpolator;

public class AnimationBinding {

    @BindingAdapter("clickAnimation")
    public static void setClickAnimation(final View view, String animationName) {
        // animationName must be non-null because equals is called on it. Any other value leaves
        // the view's current touch listener as it is.
        if (animationName.equals(view.getContext().getString(R.string.button_anim_bubble))) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        doBounceAnimation(view);
                    }
                    // Returning false leaves the touch unconsumed, so the view still handles its
                    // clicks normally.
                    return false;
                }
            });
        }
    }

    private static void doBounceAnimation(View targetView) {
        final Animation myAnim = AnimationUtils.loadAnimation(targetView.getContext(), R.anim.bounce);

        double amplitude = 0.2;
        double frequency = 20;
        ButtonBounceInterpolator interpolator = new ButtonBounceInterpolator(amplitude, frequency);
        myAnim.setInterpolator(interpolator);

        // Clearing first makes rapid repeated taps restart the bounce from the beginning.
        targetView.clearAnimation();
        targetView.startAnimation(myAnim);
    }

}
