/*
 * Implements an immutable coroutine context as a left-leaning chain, where each node holds one
 * element plus the context to its left. Lookups, removal and folds all walk that chain. plus
 * rebuilds the chain through fold and minusKey, replacing same-key elements, while equals,
 * hashCode and toString rely on fold order.
 */
package x9

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key
import kotlin.coroutines.EmptyCoroutineContext

class CombinedContext(
    val element: Element,
    val left: CoroutineContext
) : CoroutineContext, Serializable {

    /**
     * The right side wins. For this = [A, B] and context = [B2], minusKey(B) leaves A, so the
     * result is [A, B2].
     */
    override fun plus(context: CoroutineContext): CoroutineContext {
        return if (context == EmptyCoroutineContext) {
            this
        } else context.fold<CoroutineContext>(this) { acc, e ->
            acc.minusKey(e.key).let { filtered ->
                if (filtered == EmptyCoroutineContext) e else CombinedContext(e, filtered)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other !is CombinedContext) {
            false
        } else if (other.size() != size()) {
            false
        } else {
            fold(true) { acc, e ->
                acc && other[e.key] == e
            }
        }
    }

    /**
     * Checks the newest element first, then moves left, and the last non-combined context answers
     * the lookup itself.
     */
    override fun <E : Element> get(key: Key<E>): E? {
        var current: CoroutineContext = this
        while (true) {
            val result = (current as? CombinedContext)?.element?.get(key)
            if (result != null) {
                return result
            }
            val combined = current as? CombinedContext
            if (combined != null) {
                current = combined.left
            } else {
                return current[key]
            }
        }
    }

    override fun hashCode(): Int {
        return left.hashCode() + element.hashCode()
    }

    override fun minusKey(key: Key<*>): CoroutineContext {
        return if (element[key] != null) {
            left
        } else {
            val filtered = left.minusKey(key)
            // Returning this when nothing changed avoids rebuilding the chain for an absent key.
            if (filtered === left) {
                this
            } else if (filtered === EmptyCoroutineContext) {
                element
            } else {
                CombinedContext(element, filtered)
            }
        }
    }

    /**
     * Folds the left side first, so elements are visited oldest to newest.
     */
    override fun <R> fold(initial: R, operation: (R, Element) -> R): R {
        return operation(left.fold(initial, operation), element)
    }

    override fun toString(): String {
        return "[${fold("") { acc, e -> if (acc.isEmpty()) e.toString() else "$acc, $e" }}]"
    }

    private fun size(): Int {
        return fold(1) { acc, _ -> acc + 1 }
    }
}
