package app.ui.handlers;

import com.jalriren.chat.dating.massenger.view.MainActivity;

import c0.c_2;

/**
 * Holds the MainActivity reference for c_2 and declares nothing else.
 */
public final class MainActivityCallback2 implements c_2 {
    public final MainActivity activity;

    public MainActivityCallback2(MainActivity activity) {
        this.activity = activity;
    }
}
