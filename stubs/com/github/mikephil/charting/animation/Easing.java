// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: easing curves for chart animations.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {
    public interface EasingFunction extends TimeInterpolator {
        @Override
        float getInterpolation(float input);
    }

    public static final EasingFunction EaseOutCirc = input -> (float) Math.sqrt(1f - (input - 1f) * (input - 1f));
}
