/*
 * Extends ProductLoadMoreAdapter with a row for view type -1 made of a frame layout and one text
 * view, and passes all other view types to the parent. createHolder inflates the row, binds its
 * required text view into a CoreRequest and wraps that in a GenericItemHolder.
 */
package app.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.binding.CoreRequest;

import com.google.android.material.textview.MaterialTextView;

public final class HeaderListAdapter extends ProductLoadMoreAdapter {


    public HeaderListAdapter(Context context, RecyclerView recyclerView, kotlin.jvm.functions.Function0 producer) {
        super(context, recyclerView, producer);
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    @Override
    public final SelectableHolder createHolder(ViewGroup viewGroup, int i) {
        if (i == -1) {
            View viewInflate =
                    LayoutInflater.from(this.context2)
                            .inflate(2131558562, viewGroup, false);
            // The row cannot be built without this text view, so a missing child ends in the
            // exception below, whose message names the expected resource.
            MaterialTextView materialTextView =
                    (MaterialTextView)
                            androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, 2131362780);
            if (materialTextView != null) {
                // The root is cast to FrameLayout, so a layout with a different root type would
                // throw ClassCastException here.
                return new GenericItemHolder(
                        this, new CoreRequest((FrameLayout) viewInflate, materialTextView));
            }
            String strConcat =
                    "Missing required view with ID: "
                            .concat(viewInflate.getResources().getResourceName(2131362780));
            throw new NullPointerException(strConcat);
        }
        return super.createHolder(viewGroup, i);
    }
}
