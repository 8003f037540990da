/*
 * Turns a block that takes a receiver and an explicit continuation into a state machine run by the
 * stdlib continuation base class. The first invokeSuspend runs the block; if it suspends, the next
 * resume carries the block's final value, and a third call throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

@PublishedApi
internal class BlockCoroutine<R, T>(
    private val block: R.(Continuation<T?>) -> Any?,
    completion: Continuation<Any?>,
    private val receiver: R,
) : RestrictedContinuationImpl(completion) {

    // 0: not started, 1: block started (may have suspended), 2: completed
    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (label) {
            0 -> {
                label = 1
                // Rethrows a failure passed in at start, so the block never runs.
                result.getOrThrow()
                block.invoke(receiver, this as Continuation<T?>)
            }
            1 -> {
                // Resumed after the block suspended: its result is the coroutine's result
                label = 2
                result.getOrThrow()
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
}
