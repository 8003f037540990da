package store

import java.util.concurrent.atomic.AtomicReference

/**
 * What ContactListCollector's kind 4 writes: the latest value a store has seen. Nothing in the app
 * builds that collector kind.
 */
interface ValueStore {
    val latest: AtomicReference<StoredValue>
}

/** A value a ValueStore keeps. */
interface StoredValue
