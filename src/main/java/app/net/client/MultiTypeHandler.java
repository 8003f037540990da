package app.net.client;

import app.like.OnLikeListener;
import app.ui.handlers.ProfileUpdateHandler;

/**
 * Kind 5: the profile's like button (ProfileActivity) tells its ProfileUpdateHandler the new state,
 * TRUE when liked and FALSE when unliked. The library roles R8 merged into this class are
 * MultiTypeHandlerLibraryRoles.
 */
public final class MultiTypeHandler implements OnLikeListener {
    public final int kind;
    public final Object target;

    public MultiTypeHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onUnliked() {
        ((ProfileUpdateHandler) this.target).b(Boolean.FALSE);
    }

    @Override
    public void onLiked() {
        ((ProfileUpdateHandler) this.target).b(Boolean.TRUE);
    }
}
