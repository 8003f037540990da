/*
 * Extends UserViewHolder with a MaterialButton whose text, text color and stroke color show
 * whether a user is checked, taking those values from the owning BlockUsersAdapter. The
 * constructor finds the button and attaches an ActionClickListener. updateCheckedState repaints
 * the button from the user's checked flag.
 */
package app.chat.adapter;

import android.content.res.ColorStateList;
import android.view.View;

import app.ui.handlers.ActionClickListener;

import com.google.android.material.button.MaterialButton;
import com.jalriren.chat.dating.massenger.model.entity.User;

public final class UserCheckViewHolder extends UserViewHolder {
    public final BlockUsersAdapter adapter;
    public final MaterialButton button;

    public UserCheckViewHolder(BlockUsersAdapter blockUsersAdapter, View view) {
        super(blockUsersAdapter, view);
        this.adapter = blockUsersAdapter;
        View viewFindViewById = view.findViewById(2131362855);
        // Fails with NullPointerException if the row has no view with this id, and the cast below
        // fails if the view is not a MaterialButton.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(...)");
        MaterialButton materialButton = (MaterialButton) viewFindViewById;
        this.button = materialButton;
        materialButton.setOnClickListener(
                new ActionClickListener(blockUsersAdapter, 4, this));
    }

    @Override
    public final void updateCheckedState(User user) {
        boolean checked = user.getChecked();
        BlockUsersAdapter adapter = this.adapter;
        MaterialButton materialButton = this.button;
        // Both branches set all three attributes, so a recycled holder never keeps text or colors
        // from a previous user. The first read of each lazy computes it, so this must run on the
        // single thread that reads the adapter's values.
        if (checked) {
            materialButton.setTextColor(
                    ((Number) ((kotlin.Lazy) adapter.checkedTextColor).getValue()).intValue());
            materialButton.setStrokeColor((ColorStateList) ((kotlin.Lazy) adapter.checkedStrokeColor).getValue());
            materialButton.setText((String) ((kotlin.Lazy) adapter.checkedText).getValue());
        } else {
            materialButton.setTextColor(
                    ((Number) ((kotlin.Lazy) adapter.uncheckedTextColor).getValue()).intValue());
            materialButton.setStrokeColor(
                    (ColorStateList) ((kotlin.Lazy) adapter.uncheckedStrokeColor).getValue());
            materialButton.setText((String) ((kotlin.Lazy) adapter.uncheckedText).getValue());
        }
    }
}
