/*
 * Routes row taps either into multi-select or into a per-row action. The root view's click goes to
 * handleClick and its long click to LongClickActionListener. Subclasses override bind, bindPayload
 * and onItemClick.
 */
package app.chat.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ClickDispatcher;
import app.ui.handlers.ActivityCallback;
import app.ui.handlers.LongClickActionListener;

import com.jalriren.chat.dating.massenger.model.entity.Item;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import java.util.Objects;

public class SelectableHolder extends RecyclerView.ViewHolder {

    public final BaseItemAdapter adapter;

    public SelectableHolder(BaseItemAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        view.setOnClickListener(new ClickDispatcher(15, this));
        view.setOnLongClickListener(new LongClickActionListener(3, this));
    }

    public void bind(Item item) {
    }

    public void bindPayload(Item item, List list) {
    }

    public final void handleClick() {
        try {
            // While a layout is pending the position is -1, so getItem throws and the catch below
            // only prints it.
            int position = getBindingAdapterPosition();
            Item item = (Item) this.adapter.getItem(position);
            // While any selection is active, taps toggle selection when the adapter is selectable
            // and are ignored otherwise.
            if (!this.adapter.getSelectedItems().isEmpty()) {
                if (this.adapter.selectable) {
                    toggleSelection(item, position);
                    return;
                }
                return;
            }
            onItemClick(item, position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onItemClick(Item item, int i) {
    }

    public final void toggleSelection(Item item, int i) {
        List selectedItems = this.adapter.getSelectedItems();
        if (selectedItems == null || !selectedItems.isEmpty()) {
            Iterator it = selectedItems.iterator();
            while (it.hasNext()) {
                // Items match by unique id, not by object identity, so a rebuilt item equal to a
                // selected one is deselected.
                if (Objects.equals(((Item) it.next()).getUniqueId(), item.getUniqueId())) {
                    item.setChecked(false);
                    this.adapter.notifyItemChanged(i, (byte) -1);
                    CollectionsKt.removeAll(this.adapter.getSelectedItems(), new ActivityCallback(4, item));
                    // Subclasses hear false only once the last selected item is removed.
                    if (this.adapter.getSelectedItems().size() == 0) {
                        this.adapter.onSelectionChanged(false);
                        return;
                    } else {
                        this.adapter.onSelectionChanged(true);
                        return;
                    }
                }
            }
        }
        // Reached when the selection is empty or holds no item with this id.
        item.setChecked(true);
        this.adapter.notifyItemChanged(i, (byte) -1);
        this.adapter.getSelectedItems().add(item);
        this.adapter.onSelectionChanged(true);
    }
}
