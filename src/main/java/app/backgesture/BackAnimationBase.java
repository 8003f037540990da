/*
 * Holds the view a back-gesture animation acts on, plus motion timing resolved once from that
 * view's theme at construction; subclasses read interpolator and the durations to turn gesture
 * progress into view transforms.
 */
package app.backgesture;

import com.google.android.material.motion.MotionUtils;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.view.View;
import android.view.animation.PathInterpolator;

import androidx.activity.BackEventCompat;

public abstract class BackAnimationBase {
    public final View view;
    public final TimeInterpolator interpolator;
    public final int longDuration;
    public final int mediumDuration;
    public final int shortDuration;

    /**
     * Nothing in this class assigns it, so it stays null until code outside sets it.
     */
    public BackEventCompat backEvent;

    public BackAnimationBase(View view) {
        this.view = view;
        Context context = view.getContext();
        // Theme attributes, each with a fallback value
        interpolator = MotionUtils.resolveThemeInterpolator(
                context,
                2130969731,
                new PathInterpolator(0, 0, 0, 1f)
        );
        // Durations are in milliseconds; the fallback value (300, 150 or 100) is used when the
        // theme does not define the attribute.
        longDuration = MotionUtils.resolveThemeDuration(context, 2130969714, 300);
        mediumDuration = MotionUtils.resolveThemeDuration(context, 2130969719, 150);
        shortDuration = MotionUtils.resolveThemeDuration(context, 2130969718, 100);
    }
}
