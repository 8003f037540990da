/*
 * Process-wide holder for one shared coil ImageLoader, built lazily from an optional preset
 * builder. defaultExtras starts as the empty provider.
 */
package app.avatar2;

import android.content.Context;

import app.bridge.DelegatingHandler;

import coil.ImageLoader;

public final class ImageLoaderProvider {
    public static final ImageLoaderProvider INSTANCE = new ImageLoaderProvider();
    public static ExtrasProvider defaultExtras;
    public static ImageLoader imageLoader;
    public static DelegatingHandler loader;
    /**
     * Can be set before the first getImageLoader call to supply the builder; otherwise one is made
     * from the caller's context and stored here.
     */
    public static ImageLoader.Builder imageLoaderFactory;

    /**
     * Builds the loader at most once, under the monitor. The first caller's context creates the
     * builder, and later calls ignore their context.
     */
    public final ImageLoader getImageLoader(Context context) {
        // Lock-free fast path once the loader exists.
        ImageLoader cached = imageLoader;
        if (cached == null) {
            synchronized (this) {
                // Re-read under the lock, so a thread that lost the race returns the first
                // thread's loader instead of building a second.
                cached = imageLoader;
                if (cached == null) {
                    ImageLoader.Builder factory = imageLoaderFactory;
                    if (factory == null) {
                        factory = new ImageLoader.Builder(context);
                        imageLoaderFactory = factory;
                    }

                    cached = factory.build();
                    imageLoader = cached;
                }
            }
        }

        return cached;
    }

    static {
        defaultExtras = EmptyExtrasProvider.INSTANCE;
    }
}
