package talvebex.studyzapp.com.studyzapp.classes;

import android.view.animation.Interpolator;

/**
 * Overshoots the end value and swings around it with shrinking swings until it settles, like a
 * bounce. A smaller amplitude makes the swings die out sooner; a larger frequency makes more of
 * them.
 */
public class MyBounceInterpolator implements Interpolator {

    private double mAmplitude;
    private double mFrequency;

    public MyBounceInterpolator(double amplitude, double frequency) {
        mAmplitude = amplitude;
        mFrequency = frequency;
    }

    /**
     * A damped cosine: 0 at time 0, tending to 1 as time goes on.
     */
    @Override
    public float getInterpolation(float time) {
        return (float) (-1 * Math.pow(Math.E, -time / mAmplitude) * Math.cos(mFrequency * time) + 1);
    }
}
