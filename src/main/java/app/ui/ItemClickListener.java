package app.ui;

import android.view.View;

import app.chat.adapter.HistoryAdapter;

/**
 * Click on a list row's icon. Kind 1 (HistoryAdapter's delete icon) hands the row's item to the
 * adapter's clickHandler.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int position;
    public final int kind;
    public final Object target;

    public ItemClickListener(int position, int kind, Object target) {
        this.position = position;
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HistoryAdapter adapter = (HistoryAdapter) this.target;
        adapter.clickHandler.invoke(adapter.getItem(this.position));
    }
}
