/*
 * Background job that turns a URL into a TaskResult. When useCache is set it first asks the file
 * cache for the URL; on a miss, or with caching off, it fetches through the shared NetworkFetcher
 * and parses the stream with CompositionParser. Any exception becomes a failed TaskResult instead
 * of propagating, and whenever a fetch result was obtained it is closed in the finally block. A
 * non-null value is then handed to CompositionCache under cacheKey.
 */
package app.flow.ui;

import app.cache.FileCacheHolder;
import app.util.CompositionParser;
import app.util.NetworkFetcher;
import network.FetchResult;
import result.TaskResult;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;

public final class FetchCallable implements Callable {

	public final String cacheKey;
	public final String url;
	public final boolean useCache;

	public FetchCallable(String url, String cacheKey, boolean useCache) {
		super();
		this.url = url;
		this.useCache = useCache;
		this.cacheKey = cacheKey;
	}

	@Override
	public final Object call() {
		TaskResult result;
		String url = this.url;
		boolean useCache = this.useCache;
		String cacheKey = this.cacheKey;
		// Lazily create the shared fetcher holder
		FetcherHolder holder = FileCacheHolder.fetcherHolder;
		if(holder == null) {
			synchronized(FetcherHolder.class) {
				holder = FileCacheHolder.fetcherHolder;
				// Re-read under the lock so two racing threads end up sharing a single holder.
				if(holder == null) {
					holder = new FetcherHolder(new DefaultFetcherFactory());
					FileCacheHolder.fetcherHolder = holder;
				}
			}
		}

		FetchResult fetchResult = null;
		try {
			File file = null;
			if(useCache) {
				file = FileCacheHolder.getCache().getFile(url);
			}

			if(file != null) {
				result = new TaskResult(file);
			}
			else {
				fetchResult = ((NetworkFetcher)holder.fetcher).fetch(url);
				if(fetchResult.isSuccessful()) {
					result = CompositionParser.parse(fetchResult.getStream(), fetchResult.getContentType(), url);
				}
				else {
					// A fetch that reports failure carries its error message inside an
					// IllegalArgumentException result.
					result = new TaskResult(new IllegalArgumentException(fetchResult.getErrorMessage()));
				}
			}
		}
		catch(Exception e) {
			result = new TaskResult(e);
		}
		finally {
			if(fetchResult != null) {
				try {
					fetchResult.close();
				}
				catch(IOException e) {
					Log.e("i", "LottieFetchResult close failed ", ((Throwable)e));
				}
			}
		}

		File resultFile = (File)result.value;
		// Skipped when no key was given or the result holds an error instead of a value.
		if(resultFile != null && cacheKey != null) {
			CompositionCache.instance.cache.q(cacheKey, resultFile);
		}

		return result;
	}
}
