/*
 * Screens a bitmap with on-device ML Kit models and reports the outcome through a Kotlin coroutine
 * continuation. scanImage first enforces a temporary lock stored in preferences under
 * "nsfwLockTime". It then either runs text recognition, with TextDetectionFunction or
 * ImageDetectionFailure carrying on from there, or goes straight to labelImage, whose labels
 * NsfwLockFunction judges. Outcomes are delivered by resuming the one SafeContinuation, with null
 * or with a failure that wraps a FormattedErrorException.
 */
package app.bralerex;

import android.content.SharedPreferences;
import android.graphics.Bitmap;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.mlkit.common.model.LocalModel;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.label.ImageLabeling;
import com.google.mlkit.vision.label.custom.CustomImageLabelerOptions;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

import java.util.Arrays;
import java.util.List;

import app.core.AppPrefs;
import app.errors.FormattedErrorException;
import app.util.DurationFormat;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;

public final class NsfwDetector {
    /**
     * Suspend-style entry point in Kotlin's compiled calling form. It returns what getOrThrow
     * yields: the value if a listener already resumed, the suspension marker if none has yet, or a
     * throw if the continuation was resumed with a failure. Callers must therefore treat it as a
     * suspending call.
     */
    public static Object scanImage(Bitmap bitmap, Integer labelResId, boolean lockEnabled, boolean detectText, boolean blockType3, boolean blockType1, boolean blockType4, Continuation continuation, int defaultsMask) {
        // defaultsMask marks the arguments left to their default values
        if ((defaultsMask & 2) != 0) {
            // Bit 2 clears labelResId, so the fallback message resources are used; bit 4 turns the
            // lock check off.
            labelResId = null;
        }
        if ((defaultsMask & 4) != 0) {
            lockEnabled = false;
        }
        // Wrapping the intercepted continuation lets the listeners resume through its dispatcher;
        // SafeContinuation rejects a second resume with IllegalStateException.
        SafeContinuation callback = new SafeContinuation(IntrinsicsKt.intercepted(continuation));
        scan:
        {
            try {
                if (lockEnabled) {
                    SharedPreferences sharedPreferences = AppPrefs.prefs;
                    if (sharedPreferences == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("prefs");
                        throw null;
                    }
                    // A stored time later than now means an earlier hit is still locking scans.
                    // For example, lockUntil = now + 45000 reports the 45000 ms remainder through
                    // formatCompactDuration and skips both models.
                    long lockUntil = sharedPreferences.getLong("nsfwLockTime", 0L);
                    long now = System.currentTimeMillis();
                    if (lockUntil > now) {
                        callback.resumeWith(ResultKt.createFailure(new FormattedErrorException(2131951982, null, (Object[]) Arrays.copyOf(new Object[]{DurationFormat.formatCompactDuration(lockUntil - now)}, 1))));
                        break scan;
                    }
                }
                // A null bitmap throws here, and the catch below turns that, like a missing prefs
                // instance above, into a null result.
                Intrinsics.checkNotNull(bitmap);
                InputImage image = InputImage.fromBitmap(bitmap, 0);
                if (detectText) {
                    Task<Text> task = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS).process(image);
                    TextDetectionFunction onText = new TextDetectionFunction(labelResId, image, callback, lockEnabled, blockType3, blockType1, blockType4);
                    // Both listeners run on the main thread. Success checks for text and may
                    // continue to labelImage, while failure falls back to labelImage.
                    task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, onText::invoke);
                    task.addOnFailureListener(TaskExecutors.MAIN_THREAD, new ImageDetectionFailure(labelResId, image, callback, lockEnabled, blockType3, blockType1, blockType4));
                    break scan;
                }
                labelImage(labelResId, image, callback, lockEnabled, blockType3, blockType1, blockType4);
            } catch (Exception exception) {
                exception.printStackTrace();
                // Resuming with null reports no finding to the caller instead of passing the
                // exception on.
                callback.resumeWith(null);
            }
        }
        return callback.getOrThrow();
    }

    /**
     * Called from scanImage and from both text-recognition listeners; it only starts the task, and
     * resuming is left to its listeners.
     */
    public static void labelImage(Integer labelResId, InputImage image, SafeContinuation callback, boolean lockEnabled, boolean blockType3, boolean blockType1, boolean blockType4) {
        LocalModel modelSource = new LocalModel.Builder().setAssetFilePath("").build();
        // Threshold 0 keeps labels of any confidence and at most 5 are returned; NsfwLockFunction
        // looks only at the first one.
        Task<List<com.google.mlkit.vision.label.ImageLabel>> taskC = ImageLabeling.getClient(new CustomImageLabelerOptions.Builder(modelSource)
                .setConfidenceThreshold(0.0F).setMaxResultCount(5).build()).process(image);
        NsfwLockFunction functionB = new NsfwLockFunction(lockEnabled, blockType3, callback, blockType1, blockType4, labelResId);
        taskC.addOnSuccessListener(TaskExecutors.MAIN_THREAD, functionB::invoke);
        // A labelling failure resumes with null, the same outcome as a first label that matches no
        // enabled flag.
        taskC.addOnFailureListener(exception -> callback.resumeWith(null));
    }
}
