package app.ui.handlers;

import com.jalriren.chat.dating.massenger.view.MainActivity;

import androidx.lifecycle.LifecycleObserver;

/**
 * Holds the MainActivity reference for LifecycleObserver (a marker) and declares nothing else.
 */
public final class MainActivityCallback2 implements LifecycleObserver {
    public final MainActivity activity;

    public MainActivityCallback2(MainActivity activity) {
        this.activity = activity;
    }
}
