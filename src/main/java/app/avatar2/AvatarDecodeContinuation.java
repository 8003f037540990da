package app.avatar2;

import android.content.res.Resources;

// Continuation state for BitmapDrawableLoader.a
public final class AvatarDecodeContinuation extends z9.c_2 {
    public Object result;
    public int label;
    public Resources resources;
    public final BitmapDrawableLoader decoder;


    public AvatarDecodeContinuation(BitmapDrawableLoader decoder, z9.c_2 completion) {
        super(completion);
        this.decoder = decoder;
    }

    @Override
    public final Object o(Object result) {
        this.result = result;
        // Stores the resumed value and sets the top bit of label before re-entering a on the
        // decoder.
        this.label |= Integer.MIN_VALUE;
        return this.decoder.a(this);
    }
}
