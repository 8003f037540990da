package app.avatar2;

import android.content.Context;
import android.content.res.Resources;

import coil.ImageLoader;
import coil.fetch.Fetcher;
import coil.request.Options;
import coil.size.Dimension;

import kotlin.jvm.internal.Intrinsics;

public final class AvatarFetcherFactory implements Fetcher.Factory {
    public final Context context;

    public AvatarFetcherFactory(Context context) {
        this.context = context;
    }

    @Override
    public final Fetcher create(Object input, Options options, ImageLoader imageLoader) {
        // Any input other than an AvatarModel fails this cast.
        AvatarModel data = (AvatarModel) input;
        Intrinsics.checkNotNullParameter(options, "options");
        Dimension sz = options.getSize().getWidth();
        // Pixel width of the requested size, 0 when undefined
        int width = 0;
        // Only a Pixels size yields a width. Any other size leaves width at 0.
        if (sz instanceof Dimension.Pixels) {
            width = ((Dimension.Pixels) sz).px;
        }

        Resources resources = options.getContext().getResources();
        return new BitmapDrawableLoader(resources, this, data, width);
    }
}
