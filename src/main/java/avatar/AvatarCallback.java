package avatar;

import io.getstream.avatarview.AvatarView;

/**
 * Kind 0 (AvatarStates): the change callback of an avatar view's state property; a new value
 * redraws the view.
 */
public final class AvatarCallback {
    public final int kind;
    public final Object target;

    public AvatarCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final void onChanged() {
        ((AvatarView) this.target).invalidate();
    }
}
