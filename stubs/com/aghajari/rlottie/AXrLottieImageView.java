// Stand-in for com.aghajari.rlottie.AXrLottieImageView (AXrLottie, not served by the registry): an image
// view that holds an AXrLottieDrawable and starts and stops it.
package com.aghajari.rlottie;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Holds one AXrLottieDrawable as its image and forwards play and stop to it, doing nothing while
 * none is set.
 */
public class AXrLottieImageView extends AppCompatImageView {
    private AXrLottieDrawable lottieDrawable;
    private boolean autoRepeat = true;

    public AXrLottieImageView(Context context) {
        super(context);
    }

    public AXrLottieImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLottieDrawable(AXrLottieDrawable drawable) {
        lottieDrawable = drawable;
        setImageDrawable(drawable);
    }

    public AXrLottieDrawable getLottieDrawable() {
        return lottieDrawable;
    }

    public void setAutoRepeat(boolean autoRepeat) {
        this.autoRepeat = autoRepeat;
    }

    public boolean isAutoRepeat() {
        return autoRepeat;
    }

    public void playAnimation() {
        if (lottieDrawable != null) {
            lottieDrawable.start();
        }
    }

    public void stopAnimation() {
        if (lottieDrawable != null) {
            lottieDrawable.stop();
        }
    }
}
