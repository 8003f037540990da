package app.crown;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Size;
import android.util.TypedValue;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.graphics.ColorUtils;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

/** Small view, colour and media helpers the screens share. */
public final class MediaUtils {
    /** Lightness range a custom bubble colour is kept in, so the text on it stays readable. */
    private static final float MIN_LIGHTNESS = 0.3f;
    private static final float MAX_LIGHTNESS = 0.7f;
    /** Width of a video thumbnail; its height follows the video's aspect ratio. */
    private static final int THUMBNAIL_WIDTH = 512;

    private MediaUtils() {
    }

    /** The data of a theme attribute (for colour attributes, the colour). */
    public static int getThemeAttrData(Context context, int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        return value.data;
    }

    /** 950, 1.2K, 3.4M, 5.6B: digits of the context's locale, or ASCII digits without a context. */
    public static String formatCompactCount(Number number, Context context) {
        long count = number.longValue();
        Locale locale = context != null ? context.getResources().getConfiguration().getLocales().get(0) : Locale.US;
        long abs = Math.abs(count);
        if (abs < 1000) {
            return String.format(locale, "%d", count);
        }
        String[] units = {"K", "M", "B"};
        double value = count;
        int unit = -1;
        // The unit goes up once the value would print as 1000.0, so 999,960 reads 1M, not 1000K.
        while (Math.round(Math.abs(value) * 10) >= 10000 && unit < units.length - 1) {
            value /= 1000;
            unit++;
        }
        String text = String.format(locale, "%.1f", value);
        String zero = String.format(locale, "%.1f", 0.0).substring(1);
        if (text.endsWith(zero)) {
            text = text.substring(0, text.length() - zero.length());
        }
        return text + units[unit];
    }

    /** A popup menu over anchor with the menu resource inflated, showing the items' icons. */
    public static PopupMenu inflateMenuWithIcons(Context context, View anchor, int menuRes) {
        PopupMenu menu = new PopupMenu(context, anchor);
        menu.inflate(menuRes);
        menu.setForceShowIcon(true);
        return menu;
    }

    /** Draws the user's eye to a field: shakes it and gives a haptic tap. */
    public static void performTapFeedback(View view) {
        shake(view);
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
    }

    /** A short horizontal shake. */
    public static void shake(View view) {
        float d = dpToPx(view.getContext(), 8.0f);
        ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0f, d, -d, d, -d, d / 2, -d / 2, 0f).setDuration(400).start();
    }

    public static void vibrate(long millis, Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null || !vibrator.hasVibrator()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            vibrator.vibrate(VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(millis);
        }
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    /** Fades the image tint from its current colour to color. */
    public static void animateImageTint(ImageView view, int color) {
        ColorStateList tint = view.getImageTintList();
        int from = tint != null ? tint.getDefaultColor() : color;
        ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), from, color);
        animator.addUpdateListener(a -> view.setImageTintList(ColorStateList.valueOf((Integer) a.getAnimatedValue())));
        animator.setDuration(250).start();
    }

    /** Fades the image tint to the colour of a theme attribute. */
    public static void animateImageTintToTheme(ImageView view, int attr) {
        animateImageTint(view, getThemeAttrData(view.getContext(), attr));
    }

    /** The colour with its lightness kept between MIN_LIGHTNESS and MAX_LIGHTNESS. */
    public static int normalizeColorLightness(int color) {
        float[] hsl = new float[3];
        ColorUtils.colorToHSL(color, hsl);
        hsl[2] = Math.max(MIN_LIGHTNESS, Math.min(MAX_LIGHTNESS, hsl[2]));
        return ColorUtils.setAlphaComponent(ColorUtils.HSLToColor(hsl), android.graphics.Color.alpha(color));
    }

    /** Arabic yeh and kaf written as their Persian forms, trimmed; null gives "". */
    public static String normalizePersianText(String text) {
        if (text == null) {
            return "";
        }
        return text.replace('\u064A', '\u06CC').replace('\u0649', '\u06CC').replace('\u0643', '\u06A9').trim();
    }

    /** Asks Play for its in-app review card and shows it over activity once it is ready. */
    public static void requestInAppReview(Activity activity) {
        ReviewManager manager = ReviewManagerFactory.create(activity);
        manager.requestReviewFlow().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                manager.launchReviewFlow(activity, task.getResult());
            }
        });
    }

    /** Width over height of the video as shown, its rotation applied. */
    public static float getVideoAspectRatio(String path) throws IOException {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            float width = Float.parseFloat(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            float height = Float.parseFloat(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            boolean turned = rotation != null && (rotation.equals("90") || rotation.equals("270"));
            return turned ? height / width : width / height;
        } finally {
            retriever.release();
        }
    }

    public static Bitmap createVideoThumbnail(File video, float aspectRatio) throws IOException {
        return ThumbnailUtils.createVideoThumbnail(video, new Size(THUMBNAIL_WIDTH, Math.round(THUMBNAIL_WIDTH / aspectRatio)), null);
    }

    /** The frame at position (0 to 1) of the video's length. */
    public static Bitmap getVideoFrame(String path, float position) throws IOException {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            long durationMs = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            return retriever.getFrameAtTime((long) (durationMs * position * 1000), MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } finally {
            retriever.release();
        }
    }

    /** Writes the bitmap as a PNG into a new file in the cache folder. */
    public static File saveTempPng(Context context, Bitmap bitmap) throws IOException {
        File file = File.createTempFile("thumb", ".png", context.getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
