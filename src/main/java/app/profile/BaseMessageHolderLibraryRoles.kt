package app.profile

import app.datastore.ReadFailureState
import app.datastore.ReadState
import app.datastore.StoreReader

/**
 * The library role that R8 merged into BaseMessageHolder for kinds outside 0-7 (moved here from
 * it, unchanged): DataStore's own state read, which returns a read failure as ReadFailureState
 * instead of throwing. It needs DataStoreImpl's private members; it can't compile against the real
 * library and no app code builds it.
 */
class BaseMessageHolderLibraryRoles(private val kind: Int, private val c: Any?, private val d: Any?) {
    suspend fun invoke(): Any? = when (kind) {
        else -> { val fb=d as StoreReader; val r=try { StoreReader.readState(fb, true) as ReadState } catch (e: Throwable) { ReadFailureState(fb.coordinator().version(), e) }; Pair(r, true) }
    }
}
