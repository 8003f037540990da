package app.chat.ui;

import G9.l_2;

import J1.J;
import J1.P_2;
import J1.n0_2;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import com.jalriren.chat.dating.massenger.view.component.SpeedyLinearLayoutManager;

/**
 * Smooth scroller shared by two owners: mode 0 scrolls for a SpeedyLinearLayoutManager,
 * mode 1 settles on the snap target of a snap helper.
 */
public final class PositionScroller extends J {
    public final int mode;
    public final Object target;

    public PositionScroller(Object target, Context context, int mode) {
        super(context);
        this.mode = mode;
        this.target = target;
    }

    @Override // J1.J
    public float d(DisplayMetrics metrics) {
        // Mode 1 returns a value inversely proportional to screen density; at 400 dpi it is 100 /
        // 400 = 0.25.
        switch (mode) {
            case 1:
                return 100.0F / metrics.densityDpi;
            default:
                return super.d(metrics);
        }
    }

    @Override // J1.J
    public final int e(int dx) {
        // Mode 0 uses the manager's fixed scrollDuration whatever the distance, unless
        // useDefaultDuration is set. Other modes cap the base result at 100.
        switch (mode) {
            case 0: {
                SpeedyLinearLayoutManager manager = (SpeedyLinearLayoutManager) this.target;
                if (!manager.useDefaultDuration) {
                    return (int) manager.scrollDuration;
                }
                return super.e(dx);
            }
            default:
                return Math.min(100, super.e(dx));
        }
    }

    @Override // J1.J
    public void h() {
        switch (mode) {
            case 0: {
                super.h();
                // Calls the manager's stop listener only after the base stop logic has run, and
                // only when a listener is set.
                SpeedyLinearLayoutManager manager = (SpeedyLinearLayoutManager) this.target;
                l_2 onStopped = manager.onScrollStopped;
                if (onStopped != null) {
                    onStopped.b(manager);
                }
                return;
            }
            default:
                super.h();
                return;
        }
    }

    @Override // J1.J
    public void i(View view, n0_2 action) {
        switch (mode) {
            case 1: {
                P_2 snapHelper = (P_2) this.target;
                int[] distances = snapHelper.b(snapHelper.a.getLayoutManager(), view);
                int dx = distances[0];
                int dy = distances[1];
                // With e capped at 100, the result is at most ceil(100 / 0.3356) = 298. A zero
                // snap distance leaves the action untouched.
                int time = (int) Math.ceil(e(Math.max(Math.abs(dx), Math.abs(dy))) / 0.3356);
                if (time > 0) {
                    action.a = dx;
                    action.b = dy;
                    action.c = time;
                    action.e = j;
                    action.f = true;
                }
                return;
            }
            default:
                super.i(view, action);
                return;
        }
    }
}
