/*
 * Customises a RecyclerView smooth scroll by mode, reading its settings from the owner passed as
 * target. Mode 0 reads a SpeedyLinearLayoutManager's fastScroll, scrollDuration and
 * onScrollStopped. Mode 1 asks a SnapHelper for the distance to its snap point and sets the final
 * action itself. Any other mode falls back to LinearSmoothScroller, apart from the cap of 100 on
 * scroll time.
 */
package app.chat.ui;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import com.jalriren.chat.dating.massenger.view.component.SpeedyLinearLayoutManager;

/**
 * Smooth scroller shared by two owners: mode 0 scrolls for a SpeedyLinearLayoutManager,
 * mode 1 settles on the snap target of a snap helper.
 */
public final class PositionScroller extends LinearSmoothScroller {
    public final int mode;
    /**
     * Its type must fit the mode, since each mode casts it; a mismatch throws ClassCastException.
     */
    public final Object target;

    public PositionScroller(Object target, Context context, int mode) {
        super(context);
        this.mode = mode;
        this.target = target;
    }

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics metrics) {
        switch (mode) {
            case 1:
                // At 480 dpi this gives about 0.21 ms per pixel, which the base class multiplies
                // by distance.
                return 100.0F / metrics.densityDpi;
            default:
                return super.calculateSpeedPerPixel(metrics);
        }
    }

    @Override
    protected final int calculateTimeForScrolling(int dx) {
        // Mode 0 uses the manager's fixed scrollDuration whatever the distance, when
        // fastScroll is set. Other modes cap the base result at 100.
        switch (mode) {
            case 0: {
                SpeedyLinearLayoutManager manager = (SpeedyLinearLayoutManager) this.target;
                if (manager.fastScroll) {
                    return (int) manager.scrollDuration;
                }
                return super.calculateTimeForScrolling(dx);
            }
            default:
                return Math.min(100, super.calculateTimeForScrolling(dx));
        }
    }

    @Override
    protected void onStop() {
        switch (mode) {
            case 0: {
                super.onStop();
                SpeedyLinearLayoutManager manager = (SpeedyLinearLayoutManager) this.target;
                kotlin.jvm.functions.Function1 onStopped = manager.onScrollStopped;
                if (onStopped != null) {
                    // The manager's stop callback runs after the base stop, and only when one is
                    // set.
                    onStopped.invoke(manager);
                }
                return;
            }
            default:
                super.onStop();
                return;
        }
    }

    @Override
    protected void onTargetFound(View view, RecyclerView.State state, RecyclerView.SmoothScroller.Action action) {
        switch (mode) {
            case 1: {
                SnapHelper snapHelper = (SnapHelper) this.target;
                int[] distances = snapHelper.calculateDistanceToFinalSnap(getLayoutManager(), view);
                int dx = distances[0];
                int dy = distances[1];
                // Example at 480 dpi: dx 300 and dy 0 give a base time of 63, which is under the
                // cap of 100, and 63 / 0.3356 rounds up to 188.
                int time = (int) Math.ceil(calculateTimeForScrolling(Math.max(Math.abs(dx), Math.abs(dy))) / 0.3356);
                // A zero distance gives zero time, and the action is then left unchanged.
                if (time > 0) {
                    action.update(dx, dy, time, mDecelerateInterpolator);
                }
                return;
            }
            default:
                super.onTargetFound(view, state, action);
                return;
        }
    }
}
