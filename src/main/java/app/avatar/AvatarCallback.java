package app.avatar;

import kotlin.jvm.functions.Function0;

/**
 * The owner lookups of the fragments' view-model lazies (ChatThemeFragment, ChatCommentsFragment,
 * ContactListFragment, MessageStyleDialogFragment, PurchaseDialogFragment): an odd kind is the
 * owner producer and returns its fragment; an even kind is the lazy owner's initializer and calls
 * the producer it wraps.
 */
public final class AvatarCallback implements Function0<Object> {
    public final int kind;
    public final Object target;

    public AvatarCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        if (kind % 2 == 1) {
            return target;
        }
        return ((Function0<?>) target).invoke();
    }
}
