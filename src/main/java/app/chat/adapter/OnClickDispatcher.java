/*
 * Click listener that forwards a click to one of the product adapter's optional callbacks, chosen
 * by kind. Kind 1 runs onItemClick, while kind 0 and every other kind run onPurchase. A null
 * callback makes the click do nothing.
 */
package app.chat.adapter;

import android.view.View;

import app.chat.ui2.DismissAction;

public final class OnClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final ProductAdapter owner;

    public OnClickDispatcher(ProductAdapter productAdapter, int i) {
        this.kind = i;
        this.owner = productAdapter;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // The callback is read from the adapter at click time, so a callback assigned
                // after this listener was built is still the one invoked.
                DismissAction dismissAction = this.owner.onPurchase;
                if (dismissAction != null) {
                    dismissAction.invoke();
                    break;
                }
                break;
            case 1:
                DismissAction dismissAction2 = this.owner.onItemClick;
                if (dismissAction2 != null) {
                    dismissAction2.invoke();
                    break;
                }
                break;
            default:
                DismissAction dismissAction_ = this.owner.onPurchase;
                if (dismissAction_ != null) {
                    dismissAction_.invoke();
                    break;
                }
                break;
        }
    }
}
