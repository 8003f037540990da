package app.flow.ui;

import J1.B0_2;

/**
 * Single shared instance; FetchCallable stores fetched files here under their cache key.
 */
public final class CompositionCache {

	public static final CompositionCache instance;
	public final B0_2 cache;

	static {
		instance = new CompositionCache();
	}

	public CompositionCache() {
		super();
		this.cache = new B0_2(20);
	}
}
