/*
 * Array adapter that shows each list element as a text row with an icon, bound through a view
 * binding. A row is inflated only when the list passes no view to recycle. Either way it gets the
 * adapter's current layout direction, the element as its text, and an icon click listener built
 * from the row position and this adapter.
 */
package app.chat.adapter;

import app.databinding.RegisterAgeBinding;
import app.ui.ItemClickListener;
import app.ui.handlers.BaseActivity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class HistoryAdapter extends ArrayAdapter {
    public Function1 clickHandler;
    /**
     * 2 is View.LAYOUT_DIRECTION_INHERIT, so rows follow their parent's direction unless a caller
     * sets another value before the rows are bound.
     */
    public int layoutDirection = 2;

    public HistoryAdapter(BaseActivity baseContactActivity, List list) {
        super(baseContactActivity, 2131558515, list);
    }

    @Override // android.widget.ArrayAdapter, android.widget.Adapter, android.widget.SpinnerAdapter
    public final View getView(int position, View view, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        RegisterAgeBinding registerAgeBinding;
        View itemView;
        if (view == null) {
            View inflated = LayoutInflater.from(getContext()).inflate(2131558515, viewGroup, false);
            RegisterAgeBinding newBinding = RegisterAgeBinding.bind(inflated);
            itemView = (ConstraintLayout) newBinding.rootView;
            registerAgeBinding = newBinding;
        } else {
            registerAgeBinding = RegisterAgeBinding.bind(view);
            itemView = view;
        }
        itemView.setLayoutDirection(this.layoutDirection);
        // The item is cast to CharSequence on the next line, so every element must be text or
        // binding throws ClassCastException.
        Object item = getItem(position);
        ((MaterialTextView) registerAgeBinding.textView).setText((CharSequence) item);
        ((AppCompatImageView) registerAgeBinding.iconView).setOnClickListener(new ItemClickListener(position, 1, this));
        return itemView;
    }
}
