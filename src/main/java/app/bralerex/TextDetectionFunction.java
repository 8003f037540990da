/*
 * Success handler for text recognition in scanImage. If the image contains any recognised text
 * block, it fails the scan at once; otherwise it hands the same image and flags to
 * NsfwDetector.labelImage. With lockEnabled, found text also stores a lock time 60000 ms ahead
 * under "nsfwLockTime" and uses a fixed message with argument 1. Without it, the message is
 * labelResId or a default, and nothing is stored.
 */
package app.bralerex;

import android.content.SharedPreferences;

import app.core.AppPrefs;
import app.errors.FormattedErrorException;

import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

import kotlin.ResultKt;
import kotlin.coroutines.SafeContinuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TextDetectionFunction implements Function1 {
    public final boolean lockEnabled;
    public final SafeContinuation callback;
    public final Integer labelResId;
    /**
     * The InputImage being scanned, reused for labelling so the bitmap is not converted again.
     */
    public final InputImage detector;
    /**
     * scanImage passes blockType3, blockType1 and blockType4 into mlEnabled, textEnabled and
     * extraFlag in that order, and they go back to labelImage in the same positions, so they keep
     * their blockType meaning.
     */
    public final boolean mlEnabled;
    public final boolean textEnabled;
    public final boolean extraFlag;

    public TextDetectionFunction(Integer labelResId, InputImage detector, SafeContinuation callback, boolean lockEnabled, boolean mlEnabled, boolean textEnabled, boolean extraFlag) {
        this.lockEnabled = lockEnabled;
        this.callback = callback;
        this.labelResId = labelResId;
        this.detector = detector;
        this.mlEnabled = mlEnabled;
        this.textEnabled = textEnabled;
        this.extraFlag = extraFlag;
    }

    @Override
    public final Object invoke(Object obj) {
        Text visionText = (Text) obj;
        boolean lockEnabled = this.lockEnabled;
        SafeContinuation callback = this.callback;
        if (lockEnabled) {
            // Only whether the list is empty matters; the recognised text itself is not examined.
            Collection textBlocks = Collections.unmodifiableList(visionText.getTextBlocks());
            Intrinsics.checkNotNullExpressionValue(textBlocks, "getTextBlocks(...)");
            if (!textBlocks.isEmpty()) {
                // Same one-minute lock as the label branches; for example, now = 5000 stores
                // 65000.
                long lockUntil = System.currentTimeMillis() + 60000;
                SharedPreferences sharedPreferences = AppPrefs.prefs;
                if (sharedPreferences != null) {
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putLong("nsfwLockTime", lockUntil);
                    edit.apply();
                    callback.resumeWith(ResultKt.createFailure(new FormattedErrorException(2131951925, null, (Object[]) Arrays.copyOf(new Object[]{1}, 1))));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
            } else {
                // No text was found, so the image-label check decides the result and resumes the
                // continuation.
                NsfwDetector.labelImage(this.labelResId, this.detector, callback, lockEnabled, this.mlEnabled, this.textEnabled, this.extraFlag);
            }
        } else {
            Collection textBlocks2 = Collections.unmodifiableList(visionText.getTextBlocks());
            Intrinsics.checkNotNullExpressionValue(textBlocks2, "getTextBlocks(...)");
            if (!textBlocks2.isEmpty()) {
                int messageResId;
                if (this.labelResId != null) {
                    messageResId = this.labelResId.intValue();
                } else {
                    // This default differs from the one for label matches, so text hits and label
                    // hits are told apart only when labelResId is null.
                    messageResId = 2131951924;
                }
                Object[] noArgs = new Object[0];
                callback.resumeWith(ResultKt.createFailure(new FormattedErrorException(messageResId, null, (Object[]) Arrays.copyOf(noArgs, noArgs.length))));
            } else {
                NsfwDetector.labelImage(this.labelResId, this.detector, callback, lockEnabled, this.mlEnabled, this.textEnabled, this.extraFlag);
            }
        }
        return Unit.INSTANCE;
    }
}
