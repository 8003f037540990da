package app.backgesture;

import app.util.MessageListUpdate;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.view.View;
import android.view.animation.PathInterpolator;

import androidx.activity.BackEventCompat;

/**
 * Base for back-gesture animators. It holds the target view and the motion values read from the
 * view's theme.
 */
public abstract class BackAnimationBase {
    public final View view;
    public final TimeInterpolator interpolator;
    public final int longDuration;
    public final int mediumDuration;
    public final int shortDuration;

    public BackEventCompat backEvent;

    /**
     * The theme is read once, here. Because the fields are final, a later theme change does not
     * reach an existing animator.
     */
    public BackAnimationBase(View view) {
        this.view = view;
        Context context = view.getContext();
        // Theme attributes, each with a fallback value
        interpolator = MessageListUpdate.getInterpolator(
                context,
                2130969731,
                new PathInterpolator(0, 0, 0, 1f)
        );
        longDuration = MessageListUpdate.getInteger(context, 2130969714, 300);
        mediumDuration = MessageListUpdate.getInteger(context, 2130969719, 150);
        shortDuration = MessageListUpdate.getInteger(context, 2130969718, 100);
    }
}
