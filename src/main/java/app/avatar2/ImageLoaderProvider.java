package app.avatar2;

import android.content.Context;

import app.bridge.DelegatingHandler;
import app.image.DialogContactBinding;

public final class ImageLoaderProvider {
    public static final ImageLoaderProvider INSTANCE = new ImageLoaderProvider();
    public static ExtrasProvider defaultExtras;
    public static q2.l_2 imageLoader;
    public static DelegatingHandler loader;
    public static DialogContactBinding imageLoaderFactory;

    /**
     * Builds the loader at most once, under the monitor. The first caller's context creates the
     * factory with argument 3, and later calls ignore their context.
     */
    public final q2.l_2 getImageLoader(Context context) {
        q2.l_2 cached = imageLoader;
        if (cached == null) {
            synchronized (this) {
                cached = imageLoader;
                if (cached == null) {
                    DialogContactBinding factory = imageLoaderFactory;
                    if (factory == null) {
                        factory = new DialogContactBinding(context, 3);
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
        // Starts as the empty provider, so extras are an empty map until this field is replaced.
        defaultExtras = EmptyExtrasProvider.INSTANCE;
    }
}
