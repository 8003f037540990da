// Stand-in for com.aghajari.rlottie.AXrLottieDrawable (AXrLottie, not served by the registry; the real one
// renders with the native rLottie library): a drawable that keeps its animation's settings and its
// running state, and draws nothing.
package com.aghajari.rlottie;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

public class AXrLottieDrawable extends Drawable implements Animatable {
    /** Where the animation comes from and how it plays. */
    public static class Builder {
        public final String source;
        public String cacheKey;
        public int width;
        public int height;
        public int repeatCount;
        public float speed = 1f;

        public Builder(String source) {
            this.source = source;
            this.cacheKey = source;
        }

        public AXrLottieDrawable build() {
            return new AXrLottieDrawable(this);
        }
    }

    private final Builder builder;
    private boolean running;
    private boolean recycled;

    public AXrLottieDrawable(Builder builder) {
        this.builder = builder;
    }

    public static Builder fromPath(String path) {
        return new Builder(path);
    }

    public String getCacheKey() {
        return builder.cacheKey;
    }

    public int getRepeatCount() {
        return builder.repeatCount;
    }

    public float getSpeed() {
        return builder.speed;
    }

    @Override
    public void start() {
        running = !recycled;
        invalidateSelf();
    }

    @Override
    public void stop() {
        running = false;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    /** Stops the animation for good. */
    public void recycle() {
        running = false;
        recycled = true;
    }

    @Override
    public int getIntrinsicWidth() {
        return builder.width;
    }

    @Override
    public int getIntrinsicHeight() {
        return builder.height;
    }

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
