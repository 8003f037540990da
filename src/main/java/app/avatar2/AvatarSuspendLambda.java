/*
 * Two-argument Kotlin suspend block that captures a handler, a value, an AvatarModel and a section
 * size. Running it checks the handler and model for null and returns without suspending.
 */
package app.avatar2;

import app.bridge.DelegatingHandler;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class AvatarSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DelegatingHandler loader;
    public final Object value;
    public final AvatarModel avatar;
    public final int sectionSize;

    public AvatarSuspendLambda(DelegatingHandler loader, Object value, AvatarModel avatar, int sectionSize, Continuation completion) {
        super(2, completion);
        this.loader = loader;
        this.value = value;
        this.avatar = avatar;
        this.sectionSize = sectionSize;
    }

    /**
     * Each call builds a fresh copy bound to completion, runs its body at once with Unit, and
     * returns null whatever the body gives.
     */
    public final Object invoke(Object scope, Object completion) {
        ((AvatarSuspendLambda) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        return null;
    }

    /**
     * input is not used; the copy keeps the same captured fields.
     */
    public final Continuation create(Object input, Continuation completion) {
        AvatarModel model = this.avatar;
        int size = this.sectionSize;
        return new AvatarSuspendLambda(this.loader, this.value, model, size, completion);
    }

    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed result is rethrown here, before either check.
        ResultKt.throwOnFailure(result);
        // getClass() throws NullPointerException when loader is null.
        this.loader.getClass();
        Intrinsics.checkNotNullParameter(this.avatar, "avatar");
        return null;
    }
}
