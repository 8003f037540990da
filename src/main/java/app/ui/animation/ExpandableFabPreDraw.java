/*
 * One-shot pre-draw hook. Before the next frame it unregisters itself and, if the behavior's a
 * field equals targetState, calls behavior.w with the holder, the view, a value read from the
 * holder, and false.
 */
package app.ui.animation;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.transformation.ExpandableBehavior;

import app.widget.FabHolder;

public final class ExpandableFabPreDraw implements ViewTreeObserver.OnPreDrawListener {
    public final ExpandableBehavior behavior;
    public final View view;
    public final FabHolder fabHolder;
    public final int targetState;

    public ExpandableFabPreDraw(ExpandableBehavior behavior, View view, int targetState, FabHolder fabHolder) {
        this.behavior = behavior;
        this.view = view;
        this.targetState = targetState;
        this.fabHolder = fabHolder;
    }

    @Override
    public final boolean onPreDraw() {
        View fab = this.view;
        // Removed first so the listener runs only once, even if the call below triggers more
        // layout.
        fab.getViewTreeObserver().removeOnPreDrawListener(this);
        if (this.behavior.a == this.targetState) {
            // fabHolder must be a FloatingActionButton, or this cast throws ClassCastException.
            this.behavior.w((View) this.fabHolder, fab, ((FloatingActionButton) this.fabHolder).K.a, false);
        }
        // Returning false cancels the current drawing pass, so the frame is drawn again after the
        // update above.
        return false;
    }
}
