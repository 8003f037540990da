/*
 * Builds, for one track group, a list with one entry per format, each flagged as within the
 * viewport bounds or not. When both bounds are finite, a first pass fits the bounds to each sized
 * format's aspect ratio and keeps the smallest pixel count among the formats that fill at least
 * 98% of that fit. A second pass flags a format as within bounds if no such minimum exists, or if
 * its known pixel count does not exceed it.
 */
package app.chat.adapter;

import android.graphics.Point;

/**
 * The media3 role that WaveformSuccessListener also served (R8 merged the two): DefaultTrackSelector's
 * video track info factory (L0.n_2), moved here unchanged. It can't compile on the public media3 API
 * (TrackInfo.Factory and VideoTrackInfo are private there) and nothing in the app calls it.
 */
public final class VideoTrackInfoFactory implements L0.n_2 {
    /**
     * All four are untyped and cast in b: a config, a String label, an int[] indexed by group, and
     * an optional Point.
     */
    public final Object config;
    public final Object tag;
    public final Object sizes;
    public final Object maxSize;

    public VideoTrackInfoFactory(Object obj, Object obj2, Object obj3, Object obj4) {
        this.config = obj;
        this.tag = obj2;
        this.sizes = obj3;
        this.maxSize = obj4;
    }

    @Override
    public T5.X b(int groupIndex, o0.Q_2 imageSet, int[] supports) {
        L0.j_2 trackConfig = (L0.j_2) config;
        String label = (String) tag;
        int[] sizeArray = (int[]) sizes;
        Point point = (Point) maxSize;
        int size = sizeArray[groupIndex];
        // A non-null maxSize replaces the config's bounds in both dimensions.
        int boundWidth = point != null ? point.x : trackConfig.e;
        int boundHeight = point != null ? point.y : trackConfig.f;
        boolean rotate = trackConfig.h;
        int minPixels;
        // If either bound is Integer.MAX_VALUE, no minimum is sought, so every format is flagged
        // within bounds.
        if (boundWidth != Integer.MAX_VALUE && boundHeight != Integer.MAX_VALUE) {
            minPixels = Integer.MAX_VALUE;
            for (int index = 0; index < imageSet.a; index++) {
                o0.o_2 format = imageSet.d[index];
                int width = format.u_3;
                int height = format.v;
                if (width > 0 && height > 0) {
                    int fitHeight;
                    int fitWidth;
                    // Swap the bounds when the format's orientation differs from the viewport's
                    if (rotate && (width > height ? 1 : 0) != (boundWidth > boundHeight ? 1 : 0)) {
                        fitHeight = boundWidth;
                        fitWidth = boundHeight;
                    } else {
                        fitWidth = boundWidth;
                        fitHeight = boundHeight;
                    }
                    // Comparing cross products compares aspect ratios without division; the wider
                    // side is pinned to its bound.
                    int widthProduct = width * fitHeight;
                    int heightProduct = height * fitWidth;
                    Point fittedSize;
                    if (widthProduct >= heightProduct) {
                        fittedSize = new Point(fitWidth, r0.z_2.e(heightProduct, width));
                    } else {
                        fittedSize = new Point(r0.z_2.e(widthProduct, height), fitHeight);
                    }
                    int formatWidth = format.u_3;
                    int pixels = formatWidth * height;
                    // With a fitted size of 1280x720, a format needs a width of at least 1254 and
                    // a height of at least 705.
                    if (formatWidth >= (int) (fittedSize.x * 0.98f)
                            && height >= (int) (fittedSize.y * 0.98f)
                            && pixels < minPixels) {
                        minPixels = pixels;
                    }
                }
            }
        } else {
            minPixels = Integer.MAX_VALUE;
        }
        T5.E_2 builder = T5.H_2.k();
        for (int index = 0; index < imageSet.a; index++) {
            o0.o_2 format = imageSet.d[index];
            int width = format.u_3;
            int height;
            int pixelCount;
            if (width != -1 && (height = format.v) != -1) {
                pixelCount = width * height;
            } else {
                pixelCount = -1;
            }
            // Formats of unknown size pass only when no minimum was found.
            boolean withinBounds = minPixels == Integer.MAX_VALUE || pixelCount != -1 && pixelCount <= minPixels;
            builder.a(new L0.p_2(groupIndex, imageSet, index, trackConfig, supports[index], label, size, withinBounds));
        }
        return builder.g();
    }
}
