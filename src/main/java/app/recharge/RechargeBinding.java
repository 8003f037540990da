package app.recharge;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of layout/show_sheet, the credit products sheet: its root is the product list
 * itself, so both fields hold the same RecyclerView.
 */
public final class RechargeBinding {
    public final RecyclerView rootView;
    public final RecyclerView recyclerView;
    /** rootView under the name ResourceStateObserver reads. */
    public final RecyclerView root;

    public RechargeBinding(RecyclerView rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.root = rootView;
    }
}
