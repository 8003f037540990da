package app.binding.member;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

/** A city row of the place picker (MixedListAdapter view type 2): the city and, under it, its state. */
public final class MemberRowBinding {
    public final ConstraintLayout root;
    public final View divider;
    public final MaterialTextView subtitleView;
    public final AppCompatTextView titleView;

    public MemberRowBinding(ConstraintLayout root, View divider, MaterialTextView subtitleView, AppCompatTextView titleView) {
        this.root = root;
        this.divider = divider;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }
}
