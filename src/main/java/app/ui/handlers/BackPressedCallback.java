package app.ui.handlers;

import android.app.Activity;
import android.util.Log;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function0;

/**
 * Back callback whose mode decides what onBackCancelled does. Only mode 2 acts, and the
 * FragmentManager constructor sets it with the callback disabled.
 */
public final class BackPressedCallback extends OnBackPressedCallback {
    public Function0 onCancelled;
    public int mode;
    public Object target;
    public boolean enabled;
    public final CopyOnWriteArrayList callbacks;

    public BackPressedCallback(int mode, Object target) {
        this(true);
        this.mode = mode;
        this.target = target;
    }

    public BackPressedCallback(boolean z) {
        super(z);
        this.enabled = z;
        // A copy-on-write list allows changes while it is being iterated.
        this.callbacks = new CopyOnWriteArrayList<>();
    }

    /**
     * Mode 0 (EditProfileActivity): back closes the activity, as it would without this callback.
     */
    @Override
    public void handleOnBackPressed() {
        if (mode == 0) {
            ((Activity) target).finish();
        }
    }

    @Override
    public void handleOnBackCancelled() {
        onBackCancelled();
    }

    public void onBackCancelled() {
        switch (mode) {
            // Mode 2: cancel the fragment manager's pending back-stack transition
            case 2: {
                // In mode 2, target must be a FragmentManager, or this cast throws
                // ClassCastException.
                FragmentManager fragmentManager = (FragmentManager) target;
                if (FragmentManager.isLoggingEnabled(3)) {
                    Log.d("FragmentManager", "handleOnBackCancelled. PREDICTIVE_BACK = " + true + " fragment manager " + fragmentManager);
                }
                // The pending back-stack transition it cancelled is fragment 1.7's predictive back
                // (FragmentManager's package-private mTransitioningOp); fragment 1.6.2 has none, so
                // the library's steps stay below as they were copied, out of the build:
                /*
                if (FragmentManager.isLoggingEnabled(3)) {
                    Log.d("FragmentManager", "cancelBackStackTransition for transition " + fragmentManager.h);
                }
                androidx.fragment.app.a_2 transition = fragmentManager.h;
                // Without a pending transition, a cancel does nothing.
                if (transition != null) {
                    transition.s = false;
                    transition.d();
                    androidx.fragment.app.a_2 transition1 = fragmentManager.h;
                    androidx.activity.k_2 callback = new androidx.activity.k_2(4, fragmentManager);
                    if (transition1.q == null) {
                        transition1.q = new ArrayList<>();
                    }
                    transition1.q.add(callback);
                    fragmentManager.h.e();
                    // The flag i is raised only around A(true) and F(). h is cleared last, so a
                    // repeated cancel finds null and does nothing.
                    fragmentManager.i = true;
                    fragmentManager.A(true);
                    fragmentManager.F();
                    fragmentManager.i = false;
                    fragmentManager.h = null;
                }
                */
                break;
            }
            default:
                break;
        }
    }

    public final void onBackStarted() {
    }

    public BackPressedCallback(FragmentManager fragmentManager) {
        this(false);
        this.mode = 2;
        this.target = fragmentManager;
    }
}
