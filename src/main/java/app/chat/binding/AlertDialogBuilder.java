package app.chat.binding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import io.getstream.avatarview.AvatarView;

/**
 * View binding of one group row of the main screen's group list (layout 2131558522), as
 * ProductListAdapter builds it and GenericItemHolder fills it: avatar, name and member count.
 */
public final class AlertDialogBuilder {
    public final ConstraintLayout root;
    public final AvatarView avatarView;
    public final MaterialTextView nameView;
    public final MaterialTextView countView;

    public AlertDialogBuilder(ConstraintLayout root, AvatarView avatarView, MaterialTextView nameView, MaterialTextView countView) {
        this.root = root;
        this.avatarView = avatarView;
        this.nameView = nameView;
        this.countView = countView;
    }
}
