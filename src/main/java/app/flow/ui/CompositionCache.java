/*
 * Process-wide singleton holding an androidx LruCache sized 20, which FetchCallable fills under
 * its cache key.
 */
package app.flow.ui;

import androidx.collection.LruCache;

public final class CompositionCache {

	public static final CompositionCache instance;
	public final LruCache cache;

	static {
		instance = new CompositionCache();
	}

	public CompositionCache() {
		super();
		this.cache = new LruCache(20);
	}
}
