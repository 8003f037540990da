package app.avatar2;

import android.content.Context;
import android.content.res.Resources;

public final class AvatarFetcherFactory implements u2.f_2 {
    public final Context context;

    public AvatarFetcherFactory(Context context) {
        this.context = context;
    }

    @Override
    public final u2.g a(Object input, A2.n_2 options, q2.l_2 imageLoader) {
        // Any input other than an AvatarModel fails this cast.
        AvatarModel data = (AvatarModel) input;
        H9.k_2.g(options, "options");
        U4.i_2 sz = options.c.a;
        // Pixel width of the requested size, 0 when undefined
        int width = 0;
        // Only a B2.a_2 size yields a width. Any other size leaves width at 0.
        if (sz instanceof B2.a_2) {
            width = ((B2.a_2) sz).a;
        }

        Resources resources = options.a.getResources();
        return new BitmapDrawableLoader(resources, this, data, width);
    }
}
