/*
 * Touch listener that stops the view's parent from intercepting the current gesture, then lets the
 * view handle the event itself and returns that result.
 */
package app.chat.adapter;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public final class ParentTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ViewParent parent = view.getParent();
        parent.requestDisallowInterceptTouchEvent(true);
        return view.onTouchEvent(motionEvent);
    }
}
