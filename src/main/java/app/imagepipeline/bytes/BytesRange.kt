/*
 * Holds two int bounds with value equality, printing each bound through RangeBounds joined by a
 * hyphen.
 */
package app.imagepipeline.bytes

import app.chat.delegate.RangeBounds
import app.setup.ModuleProvider

class BytesRange(@JvmField val from: Int, @JvmField val to: Int) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact-class check means a subclass instance is never equal to a BytesRange.
        if (BytesRange::class.java != other?.javaClass) return false
        other as BytesRange
        return from == other.from && to == other.to
    }

    /**
     * Combines both bounds, so equal ranges always hash alike.
     */
    override fun hashCode(): Int = 31 * from + to

    override fun toString(): String = String.format(null, "%s-%s", *arrayOf(RangeBounds.toText(from), RangeBounds.toText(to)))

    companion object {
        @JvmField
        val defaultCache: Lazy<Any?> = lazy(ModuleProvider(9) as () -> Any?)
    }
}
