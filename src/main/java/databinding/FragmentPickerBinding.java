/*
 * Holds the media picker's root, its six child views and second names for four of them. inflate
 * finds the children by id in a fixed chain and builds the binding only when all six are present.
 * Otherwise it throws, naming the first id that was not found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.jalriren.chat.dating.massenger.R;

/**
 * View binding of layout/fragment_picker (MediaPickerFragment): back button, the folder dropdown
 * (tilSearch/etSearch), the preview image, the media grid and its empty view.
 */
public final class FragmentPickerBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView ivBack;
    public final TextInputLayout tilSearch;
    public final MaterialAutoCompleteTextView etSearch;
    public final AppCompatImageView ivPreview;
    public final RecyclerView rvMedia;
    public final MaterialTextView emptyView;
    /** The same views under the names MediaSelectionHandler reads. */
    public final MaterialAutoCompleteTextView autoCompleteTextView;
    public final TextInputLayout inputLayout;
    public final AppCompatImageView anchor;
    public final RecyclerView recyclerView;

    /**
     * The four alias fields are set from the same arguments, so each pair is one view: anything
     * done through anchor is done to ivPreview. emptyView, ivBack and root have no second name.
     */
    public FragmentPickerBinding(ConstraintLayout root, AppCompatImageView ivBack, TextInputLayout tilSearch, MaterialAutoCompleteTextView etSearch, AppCompatImageView ivPreview, RecyclerView rvMedia, MaterialTextView emptyView) {
        this.root = root;
        this.ivBack = ivBack;
        this.tilSearch = tilSearch;
        this.etSearch = etSearch;
        this.ivPreview = ivPreview;
        this.rvMedia = rvMedia;
        this.emptyView = emptyView;
        this.autoCompleteTextView = etSearch;
        this.inputLayout = tilSearch;
        this.anchor = ivPreview;
        this.recyclerView = rvMedia;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static FragmentPickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so the returned view is the layout's own root, which
        // the ConstraintLayout cast needs; attaching is then done by hand.
        View view = inflater.inflate(R.layout.fragment_picker, parent, false);
        if (attachToParent) {
            // The view is added before any lookup, so it stays in parent even if a lookup below
            // throws. With attachToParent true, a null parent fails here.
            parent.addView(view);
        }
        // id is reset before every lookup so the final throw names the lookup that failed. If
        // ivPreview is absent, the chain stops at the fourth check and the message names
        // ivPreview.
        int id = R.id.ivBack;
        AppCompatImageView ivBack = ViewBindings.findChildViewById(view, id);
        if (ivBack != null) {
            id = R.id.tilSearch;
            TextInputLayout tilSearch = ViewBindings.findChildViewById(view, id);
            if (tilSearch != null) {
                id = R.id.etSearch;
                MaterialAutoCompleteTextView etSearch = ViewBindings.findChildViewById(view, id);
                if (etSearch != null) {
                    id = R.id.ivPreview;
                    AppCompatImageView ivPreview = ViewBindings.findChildViewById(view, id);
                    if (ivPreview != null) {
                        id = R.id.rvMedia;
                        RecyclerView rvMedia = ViewBindings.findChildViewById(view, id);
                        if (rvMedia != null) {
                            id = R.id.emptyView;
                            MaterialTextView emptyView = ViewBindings.findChildViewById(view, id);
                            if (emptyView != null) {
                                return new FragmentPickerBinding((ConstraintLayout) view, ivBack, tilSearch, etSearch, ivPreview, rvMedia, emptyView);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, since the success path returns from the
        // innermost check.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
