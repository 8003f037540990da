/*
 * Displays Item rows in a RecyclerView ListAdapter that subclasses extend with their own view
 * types and holders, and keeps a multi-select state for them. createHolder builds a holder from
 * the item's view type. Rows are bound through bindItem, or through bindPayload when a partial
 * update carries payloads. The selection is one lazily created list that holders reach through
 * getSelectedItems: SelectableHolder.toggleSelection adds and removes entries, clearSelection
 * empties it, and restoreSelection reapplies it to a new list. Each change reaches subclasses
 * through onSelectionChanged.
 */
package app.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.setup.ModuleProvider;

import com.google.android.material.textview.MaterialTextView;
import com.jalriren.chat.dating.massenger.R;
import com.jalriren.chat.dating.massenger.model.entity.Item;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public abstract class BaseItemAdapter extends ListAdapter<Item, RecyclerView.ViewHolder> {

    public final Context context;
    public final Function0 titleFactory;
    public final int itemLayout;
    public final boolean selectable;
    public final int headerLayout;
    public final float overlayAlpha;
    public final LauncherCallback size;
    public final Object selected;
    public final int layoutRes;

    public BaseItemAdapter(Context context, DiffUtil.ItemCallback diffCallback, int i, Function0 producer, int i2, boolean z, float f, LauncherCallback launcherCallback, int i3) {
        super(diffCallback);
        // set bits of i3 mark the parameters left at their defaults
        i = (i3 & 4) != 0 ? 0 : i;
        // Bit 32 forces selectable to false; otherwise z decides whether a tap toggles selection
        // while some item is already selected.
        z = (i3 & 32) != 0 ? false : z;
        // There is no header parameter: bit 64 alone chooses between two fixed layouts for view
        // type -4.
        int header = (i3 & 64) != 0 ? 2131558576 : 2131558571;
        // Bit 128 sets overlayAlpha to 0.4 and bit 256 sets LauncherCallback.LARGE, replacing
        // whatever was passed, even a non-null value.
        f = (i3 & 128) != 0 ? 0.4f : f;
        launcherCallback = (i3 & 256) != 0 ? LauncherCallback.LARGE : launcherCallback;
        this.context = context;
        this.itemLayout = i;
        this.titleFactory = producer;
        this.layoutRes = i2;
        this.selectable = z;
        this.headerLayout = header;
        this.overlayAlpha = f;
        this.size = launcherCallback;
        // Only the Lazy is stored; its list is created on the first getSelectedItems call, and
        // mode NONE does no locking, so that first call should stay on one thread.
        this.selected = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ModuleProvider(5));
    }

    /** Rebinds one row with a payload (byte -1: its selection), as LongClickActionListener calls it. */
    public final void updateItem(int position, byte payload) {
        notifyItemChanged(position, payload);
    }

    /** Public, so the rows and screens can read an item by position. */
    @Override
    public Item getItem(int position) {
        return super.getItem(position);
    }

    /** getItem under the name the block list's row button (ActionClickListener kind 4) calls. */
    public final Item itemAt(int position) {
        return getItem(position);
    }

    @Override
    public int getItemViewType(int i) {
        return ((Item) getItem(i)).getItemType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindItem((SelectableHolder) viewHolder, i);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i, List list) {
        SelectableHolder selectableHolder = (SelectableHolder) viewHolder;
        // No payloads means a full bind. Any payload, such as the byte -1 sent on selection
        // changes, goes to bindPayload with the whole list so the holder can update part of the
        // row.
        if (list.isEmpty()) {
            bindItem(selectableHolder, i);
            return;
        }
        Object item = getItem(i);
        selectableHolder.bindPayload((Item) item, list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    public void bindItem(SelectableHolder selectableHolder, int i) {
        Object item = getItem(i);
        selectableHolder.bind((Item) item);
    }

    public SelectableHolder createHolder(ViewGroup parent, int viewType) {
        Context context = this.context;
        // View type -5 builds a card from a fixed layout, -4 uses headerLayout and -3 uses
        // itemLayout. Any other value inflates layoutRes into a kind-0 MultiTypeHolder, so an item
        // whose getItemType returns 7 gets that holder.
        if (viewType != -5) {
            if (viewType != -4) {
                if (viewType != -3) {
                    View viewInflate = LayoutInflater.from(context).inflate(this.layoutRes, parent, false);
                    return new MultiTypeHolder(this, viewInflate);
                }
                View viewInflate2 = LayoutInflater.from(context).inflate(this.itemLayout, parent, false);
                return new SelectableHolder(this, viewInflate2);
            }
            View viewInflate3 = LayoutInflater.from(context).inflate(this.headerLayout, parent, false);
            return new SelectableHolder(this, viewInflate3);
        }
        View viewInflate4 = LayoutInflater.from(context).inflate(2131558584, parent, false);
        // i names the child reported if a lookup fails: it stays tvDescription when that view is
        // missing and becomes ivIcon or tvTitle when one of those is.
        int i = R.id.tvDescription;
        MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(viewInflate4, R.id.tvDescription);
        if (materialTextView != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate4;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate4, R.id.ivIcon);
            if (appCompatImageView != null) {
                MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(viewInflate4, R.id.tvTitle);
                if (materialTextView2 != null) {
                    EmptyStateBinding emptyStateBinding = new EmptyStateBinding(constraintLayout, materialTextView, appCompatImageView, materialTextView2);
                    return new ProductCardHolder(this, emptyStateBinding);
                }
                i = R.id.tvTitle;
            } else {
                i = R.id.ivIcon;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate4.getResources().getResourceName(i)));
    }

    /** getSelectedItems under the name the Kotlin adapters call. */
    public final List<Item> selectedItems() {
        return getSelectedItems();
    }

    public final List getSelectedItems() {
        // The list must be mutable, because clearSelection clears it and toggleSelection adds to
        // it.
        return (List<Item>) ((Lazy) this.selected).getValue();
    }

    public final void restoreSelection(List list) {
        // A null list leaves both the rows and the selection untouched.
        if (list != null) {
            try {
                // Each selected item marks the first new item with an equal unique id; later
                // duplicates stay unchecked, and the selection list keeps the earlier objects, not
                // the new ones.
                Iterator it = getSelectedItems().iterator();
                while (it.hasNext()) {
                    Item item = (Item) it.next();
                    Iterator it2 = list.iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            break;
                        }
                        Object next = it2.next();
                        if (Objects.equals(((Item) next).getUniqueId(), item.getUniqueId())) {
                            Item item2 = (Item) next;
                            if (item2 != null) {
                                item2.setChecked(true);
                            }
                            break;
                        }
                    }
                }
                // A fresh ArrayList is submitted each time, so ListAdapter, which ignores a
                // resubmit of the list it already holds, diffs every call, even when the same list
                // is passed twice.
                submitList(new ArrayList(list), null);
            } catch (Exception e) {
                // A failure such as an element that is not an Item is printed, and the new list is
                // then not submitted.
                e.printStackTrace();
            }
        }
    }

    public final boolean clearSelection() {
        // Returns true when there was a selection to clear; with none, nothing changes and
        // onSelectionChanged is not called.
        boolean zIsEmpty = getSelectedItems().isEmpty();
        boolean z = !zIsEmpty;
        if (!zIsEmpty) {
            final int count = getItemCount();
            for (int i = 0; i < count; i++) {
                Item item = (Item) getItem(i);
                if (item.getChecked()) {
                    item.setChecked(false);
                    notifyItemChanged(i, (byte) -1);
                }
            }
            getSelectedItems().clear();
            onSelectionChanged(false);
        }
        return z;
    }

    /**
     * Hook for subclasses: it gets true while items stay selected and false once none are. It does
     * nothing here.
     */
    public void onSelectionChanged(boolean z) {
    }
}
