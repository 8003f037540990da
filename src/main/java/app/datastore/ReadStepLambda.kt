package app.datastore

import app.values.ValueSource

/**
 * Holds two suspend steps: case 0 ends the store's collection, any other case reads the
 * given value source.
 */
class ReadStepLambda(
    private val caseIndex: Int,
    private val payload: Any?
) : suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(value: Any?, error: Any?): Any? {
        // Case 0 ignores both arguments and only signals the store. Other cases read the passed
        // value, never the payload.
        when (caseIndex) {
            0 -> {
                val store = payload as StoreImpl
                store.onCollectionEnded()
                return Unit
            }
            else -> {
                val source = value as ValueSource
                return source.read()
            }
        }
    }
}
