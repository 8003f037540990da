/*
 * Saved coroutine state for BitmapDrawableLoader.fetch. It keeps the resources and the step label,
 * and each resume stores the result and calls fetch again with this object.
 */
package app.avatar2;

import android.content.res.Resources;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for BitmapDrawableLoader.a
public final class AvatarDecodeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Resources resources;
    public final BitmapDrawableLoader decoder;


    public AvatarDecodeContinuation(BitmapDrawableLoader decoder, Continuation completion) {
        super(completion);
        this.decoder = decoder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags a resume, and the low bits keep the saved step.
        this.label |= Integer.MIN_VALUE;
        return this.decoder.fetch(this);
    }
}
