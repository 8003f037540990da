/*
 * Drives the Kotlin suspend function NsfwDetector.scanImage from Java through a hand-made
 * Continuation. This catches both ways a scan can end: returning or throwing at once, or
 * suspending and later delivering its result to resumeWith once the main looper is idled. Each
 * test fixes the image labels through ImageLabeling.setLabels and the recognised text through
 * TextRecognition.setTextBlocks. The lock time lives in AppPrefs.prefs, which setUp points at a
 * preferences file named "screening". Each scan is reduced to a refusal message id or null for a
 * pass.
 */
package app.bralerex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;

import app.core.AppPrefs;
import app.errors.FormattedErrorException;

import com.google.mlkit.vision.label.ImageLabel;
import com.google.mlkit.vision.label.ImageLabeling;
import com.google.mlkit.vision.text.TextRecognition;

import java.util.Collections;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Screening of an image before upload: labels from the labeller stand-in, the rules for real. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImageScreeningTest {
    /**
     * Set by resumeWith when the scan suspended. Each scan resets it to null first so that an
     * earlier result cannot be read as this one.
     */
    private Object outcome;

    @Before
    public void setUp() {
        // Assigned before any scan because the lock time is read and written through
        // AppPrefs.prefs.
        AppPrefs.prefs = RuntimeEnvironment.getApplication().getSharedPreferences("screening", Context.MODE_PRIVATE);
        // Cleared for every test so that only textInImageIsRefusedWhenAsked finds text in the
        // image.
        TextRecognition.setTextBlocks(Collections.emptyList());
    }

    /** Scans with the porn, hentai and sexy filters on: the refusal's message id, or null when it passes. */
    private Integer scan(int label, boolean lock, boolean text) {
        ImageLabeling.setLabels(Collections.singletonList(new ImageLabel(label)));
        outcome = null;
        Continuation<Object> done = new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
                outcome = result;
            }
        };
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        try {
            // The null and the trailing 0 are passed as they stand. A return value other than
            // COROUTINE_SUSPENDED means the scan finished at once without throwing, which the
            // helper counts as a pass.
            if (NsfwDetector.scanImage(bitmap, null, lock, text, true, true, true, done, 0) != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return null;
            }
        } catch (Exception e) {
            // This is a refusal thrown before any suspension. The cast expects a
            // FormattedErrorException, so any other exception type fails the test with a
            // ClassCastException.
            return ((FormattedErrorException) e).code;
        }
        // Runs queued main-thread work so the suspended scan can finish and call resumeWith before
        // outcome is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Kotlin's Result is an inline class. From Java, a failure arrives as a Result.Failure
        // holding the exception, and a success arrives as the bare value, which maps to null here.
        return outcome instanceof Result.Failure ? ((FormattedErrorException) ((Result.Failure) outcome).exception).code : null;
    }

    @Test
    public void blockedLabelIsRefusedAndOthersPass() {
        assertEquals(Integer.valueOf(2131951926), scan(3, false, false));
        assertNull(scan(2, false, false));
    }

    @Test
    public void lockRefusesEverythingForAMinute() {
        // With the lock on, the first refusal returns its own id. The next scan, whose label
        // passes on its own, is refused with a different id, so a refusal leaves a lock behind.
        assertEquals(Integer.valueOf(2131951927), scan(4, true, false));
        assertEquals(Integer.valueOf(2131951982), scan(2, true, false));
        long lockUntil = AppPrefs.prefs.getLong("nsfwLockTime", 0);
        // Moves the stored lock time back 60,001 ms, just over a minute, so the next scan finds
        // the lock expired and passes.
        AppPrefs.prefs.edit().putLong("nsfwLockTime", lockUntil - 60_001).apply();
        assertNull(scan(2, true, false));
    }

    @Test
    public void textInImageIsRefusedWhenAsked() {
        TextRecognition.setTextBlocks(Collections.singletonList("SALE"));
        assertEquals(Integer.valueOf(2131951924), scan(2, false, true));
    }
}
