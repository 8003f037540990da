/*
 * Immutable value describing one avatar request: the source list, how many to draw, a border
 * width, an optional error drawable and two two-argument callbacks. equals, hashCode and toString
 * all cover the same six fields. Two models with equal sources, numbers, drawable and callback
 * objects are therefore interchangeable as keys.
 */
package app.avatar2;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class AvatarModel {
    public final ArrayList data;
    public final int maxSectionSize;
    /**
     * No getter exposes this, but it takes part in equality and hashing.
     */
    public final int avatarBorderWidth;
    public final Drawable errorPlaceholder;
    public final kotlin.jvm.functions.Function2 onSuccess;
    public final kotlin.jvm.functions.Function2 onError;

    public AvatarModel(ArrayList data, int maxSectionSize, int avatarBorderWidth, Drawable errorPlaceholder, kotlin.jvm.functions.Function2 onSuccess, kotlin.jvm.functions.Function2 onError) {
        this.data = data;
        this.maxSectionSize = maxSectionSize;
        this.avatarBorderWidth = avatarBorderWidth;
        this.errorPlaceholder = errorPlaceholder;
        this.onSuccess = onSuccess;
        this.onError = onError;
        new LinkedHashMap();
    }

    /** The sources, under DelegatingHandler's name (AvatarRequest.sources). */
    public final java.util.List<Object> getSources() {
        // Returns the stored list itself, so changes made through it alter later equals and
        // hashCode results.
        return data;
    }

    /** At most this many sources are drawn (AvatarRequest.maxCount). */
    public final int getMaxCount() {
        return maxSectionSize;
    }

    /** Drawn in place of a source that fails to load (AvatarRequest.placeholder). */
    public final Drawable getPlaceholder() {
        return errorPlaceholder;
    }

    /** Told of each source that loads (AvatarRequest.primaryLoader; BitmapLoadTask's fallback, ImageRequestListener's onSuccess). */
    public final kotlin.jvm.functions.Function2<Object, Object, Object> getPrimaryLoader() {
        return onSuccess;
    }

    /** Told of each source that fails (AvatarRequest.secondaryLoader; BitmapLoadTask's imageSource, ImageRequestListener's onError). */
    public final kotlin.jvm.functions.Function2<Object, Object, Object> getSecondaryLoader() {
        return onError;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof AvatarModel) {
                AvatarModel model = (AvatarModel) other;
                // Sources compare element by element, in order. The placeholder goes through
                // areEqual, so two null placeholders match. Callbacks use their own equals, which
                // for lambdas without an override means the same instance.
                if (data.equals(model.data) && maxSectionSize == model.maxSectionSize && avatarBorderWidth == model.avatarBorderWidth && kotlin.jvm.internal.Intrinsics.areEqual(errorPlaceholder, model.errorPlaceholder) && onSuccess.equals(model.onSuccess) && onError.equals(model.onError)) {
                    return true;
                }
            }

            return false;
        }
    }

    public final int hashCode() {
        // Worked case: an empty source list hashes to 1, so with maxSectionSize 3 and border 2
        // this gives (1*31+3)*31+2 = 1056. Int overflow simply wraps.
        int result = (data.hashCode() * 31 + maxSectionSize) * 31 + avatarBorderWidth;
        Drawable placeholder = errorPlaceholder;
        int placeholderHash;
        if (placeholder == null) {
            // Using 0 for a null placeholder keeps hashCode consistent with areEqual, which treats
            // two nulls as equal.
            placeholderHash = 0;
        } else {
            placeholderHash = placeholder.hashCode();
        }

        // With a null placeholder, 1056 becomes (1056*31+0)*31 = 1014816 before the two callback
        // hashes are folded in.
        result = (result * 31 + placeholderHash) * 31;
        return (result + onSuccess.hashCode()) * 31 + onError.hashCode();
    }

    public final String toString() {
        // The text starts with Avatar( rather than the class name.
        StringBuilder builder = new StringBuilder("Avatar(data=");
        builder.append(data);
        builder.append(", maxSectionSize=");
        builder.append(maxSectionSize);
        builder.append(", avatarBorderWidth=");
        builder.append(avatarBorderWidth);
        builder.append(", errorPlaceholder=");
        builder.append(errorPlaceholder);
        builder.append(", onSuccess=");
        builder.append(onSuccess);
        builder.append(", onError=");
        builder.append(onError);
        builder.append(")");
        return builder.toString();
    }
}
