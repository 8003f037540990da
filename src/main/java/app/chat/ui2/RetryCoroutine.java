/*
 * Coroutine body that dismisses the recharge sheet fragment once and then completes with Unit,
 * printing rather than propagating any exception from dismiss.
 */
package app.chat.ui2;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RetryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RechargeSheetFragment fragment;

    public RetryCoroutine(RechargeSheetFragment rechargeSheetFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = rechargeSheetFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a new instance through create, so the same object can be launched
        // repeatedly.
        return ((RetryCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RetryCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, so dismiss is skipped in that case.
        ResultKt.throwOnFailure(obj);
        // An exception from dismiss is printed and swallowed, so it never fails the coroutine.
        try {
            this.fragment.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
