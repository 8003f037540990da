/*
 * Pairs a tile bitmap with the rectangle it fills, with equality and hashing over both fields.
 */
package app.avatar;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;
import android.graphics.Rect;

public final class AvatarItem {
    public final Bitmap bitmap;
    public final Rect position;

    public AvatarItem(Bitmap bitmap, Rect rect) {
        this.bitmap = bitmap;
        this.position = rect;
    }

    /** The rectangle, under the name DelegatingHandler.composeAvatar reads (a CollageTile's bounds). */
    public final Rect getBounds() {
        return this.position;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AvatarItem)) {
            return false;
        }
        AvatarItem avatarItem = (AvatarItem) obj;
        // Intrinsics.areEqual treats two nulls as equal, so equals tolerates null fields, while
        // hashCode below dereferences both fields and needs them non-null.
        if (!Intrinsics.areEqual(this.bitmap, avatarItem.bitmap)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.position, avatarItem.position)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computed as 31 × bitmap hash + position hash, which agrees with equals because both use
        // the same two fields.
        int i = this.bitmap.hashCode() * 31;
        return this.position.hashCode() + i;
    }

    @Override
    public final String toString() {
        return "AvatarItem(bitmap=" + this.bitmap + ", position=" + this.position + ")";
    }
}
