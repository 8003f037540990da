package app.audio.player;

import android.app.Activity;

/**
 * The screens' transitions from API 34 on, through Activity.overrideActivityTransition (older versions call
 * overridePendingTransition themselves with the same animations).
 */
public final class ActivityTransitionHelper {
    private ActivityTransitionHelper() {
    }

    /** Opening a screen: enter 2130771997, exit 2130772016 (the animations ProfileGroup and EditProfile pass before 34). */
    public static void overrideOpenTransition(Activity activity) {
        activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, 2130771997, 2130772016);
    }

    /** The same opening transition, as ProfileOwner names it. */
    public static void overrideOpenTransitionAlt(Activity activity) {
        overrideOpenTransition(activity);
    }

    /** The same opening transition, as EditProfile and VideoEditor name it. */
    public static void overrideTransition(Activity activity) {
        overrideOpenTransition(activity);
    }

    /** Closing a screen: no enter animation, exit 2130771998 (shared_axis_x_back_exit). */
    public static void overrideCloseTransition(Activity activity) {
        activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, 0, 2130771998);
    }

    /** The same closing transition, as PhotoActivity names it. */
    public static void applyFinishTransition(Activity activity) {
        overrideCloseTransition(activity);
    }
}
