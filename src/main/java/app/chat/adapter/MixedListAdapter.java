/*
 * Serves a list with two extra row kinds on top of BaseItemAdapter. View type 1 becomes a row
 * whose second child is an image view, view type 2 a row whose second child is a material text
 * view, and both share the same first and third child ids. Every other view type comes from the
 * parent's createHolder. Each branch inflates a layout, looks up three required children, wraps
 * them in a binding class and a GenericItemHolder, and otherwise throws, naming the child that was
 * not found. Items are compared with the Place rules of PlaceDiffCallback.
 */
package app.chat.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.check.CheckRowBinding;
import app.binding.member.MemberRowBinding;
import app.ui.handlers.BaseActivity;

import com.google.android.material.textview.MaterialTextView;

public final class MixedListAdapter extends BaseItemAdapter {
    /**
     * A single shared instance of type 0, so list diffs treat items as Place objects; items of
     * another class would fail the casts in PlaceDiffCallback.
     */
    public static final PlaceDiffCallback PLACE_DIFF = new PlaceDiffCallback(0);
    public kotlin.jvm.functions.Function1 clickListener;
    /**
     * Kept so that onCreateViewHolder can inflate rows through this activity's LayoutInflater.
     */
    public final BaseActivity host;

    public MixedListAdapter(BaseActivity baseContactActivity, kotlin.jvm.functions.Function0 producer) {
        super(
                baseContactActivity,
                PLACE_DIFF,
                2131558601,
                producer,
                2131558587,
                false,
                0.4f,
                LauncherCallback.SMALL,
                96);
        this.host = baseContactActivity;
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        BaseActivity baseContactActivity = this.host;
        if (i != 1) {
            if (i != 2) {
                // Calls the parent's createHolder directly for every type except 1 and 2.
                return super.createHolder(viewGroup, i);
            }
            View viewInflate =
                    LayoutInflater.from(baseContactActivity)
                            .inflate(2131558567, viewGroup, false);
            // missingId is moved forward before each lookup, so when the chain stops it holds the
            // id that returned null. For example, if the first child is found and the second is
            // missing, the message names the second id's resource.
            int missingId = 2131362134;
            View viewFindView = androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, 2131362134);
            if (viewFindView != null) {
                missingId = 2131362741;
                MaterialTextView materialTextView =
                        (MaterialTextView)
                                androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, 2131362741);
                if (materialTextView != null) {
                    missingId = 2131362818;
                    AppCompatTextView textView =
                            (AppCompatTextView)
                                    androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, 2131362818);
                    if (textView != null) {
                        // The root is cast to ConstraintLayout, so the layout's root must be one.
                        MemberRowBinding memberRowBinding =
                                new MemberRowBinding(
                                        (ConstraintLayout) viewInflate,
                                        viewFindView,
                                        materialTextView,
                                        textView);
                        return new GenericItemHolder(this, memberRowBinding);
                    }
                }
            }
            // Reached only when some lookup returned null; getResourceName turns the id into its
            // resource name for the message.
            String strConcat =
                    "Missing required view with ID: "
                            .concat(viewInflate.getResources().getResourceName(missingId));
            throw new NullPointerException(strConcat);
        }
        // View type 1 follows the same pattern with another layout and an image view as the second
        // child.
        View viewInflate =
                LayoutInflater.from(baseContactActivity)
                        .inflate(2131558568, viewGroup, false);
        // Same tracking as above: missingId always names the lookup that was last attempted.
        int missingId = 2131362134;
        View viewFindView = androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, 2131362134);
        if (viewFindView != null) {
            missingId = 2131362235;
            AppCompatImageView appCompatImageView =
                    (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, 2131362235);
            if (appCompatImageView != null) {
                missingId = 2131362818;
                AppCompatTextView appCompatTextView =
                        (AppCompatTextView)
                                androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, 2131362818);
                if (appCompatTextView != null) {
                    CheckRowBinding checkRowBinding =
                            new CheckRowBinding(
                                    (ConstraintLayout) viewInflate,
                                    viewFindView,
                                    appCompatImageView,
                                    appCompatTextView);
                    return new GenericItemHolder(this, checkRowBinding);
                }
            }
        }
        String strConcat =
                "Missing required view with ID: "
                        .concat(viewInflate.getResources().getResourceName(missingId));
        throw new NullPointerException(strConcat);
    }
}
