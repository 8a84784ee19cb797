package london.secondscreen.ui;

import android.view.animation.Interpolator;

/**
 * A damped spring: overshoots and swings back to 1. The amplitude sets how slowly the swing dies
 * down, the frequency how often it swings.
 */
public class ButtonBounceInterpolator implements Interpolator
{
    private final double mAmplitude;
    private final double mFrequency;

    public ButtonBounceInterpolator(double amplitude, double frequency)
    {
        mAmplitude = amplitude;
        mFrequency = frequency;
    }

    @Override
    public float getInterpolation(float time)
    {
        return (float) (-1 * Math.pow(Math.E, -time / mAmplitude) * Math.cos(mFrequency * time) + 1);
    }
}
