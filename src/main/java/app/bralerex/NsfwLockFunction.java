/*
 * Decides the result of an image-labelling run from the first returned label and resumes the
 * shared continuation. Labels with index 3, 1 or 4 count only when the matching blockType flag is
 * set. With lockEnabled, a match also writes a lock time 60000 ms ahead to preferences, which
 * scanImage checks on later calls, and fails with a fixed message; without it, a match fails with
 * labelResId or a default message. An empty list, or a first label that does not count, resumes
 * with null.
 */
package app.bralerex;

import android.content.SharedPreferences;

import app.core.AppPrefs;
import app.errors.FormattedErrorException;

import com.google.mlkit.vision.label.ImageLabel;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.coroutines.SafeContinuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NsfwLockFunction implements Function1 {
    public final boolean lockEnabled;
    public final Integer labelResId;
    public final SafeContinuation callback;
    public final boolean blockType3;
    public final boolean blockType1;
    public final boolean blockType4;

    /**
     * Parameter order differs from labelImage's: lockEnabled, blockType3, callback, blockType1,
     * blockType4, then labelResId, and callers must keep the flags in these positions.
     */
    public NsfwLockFunction(boolean lockEnabled, boolean blockType3, SafeContinuation callback, boolean blockType1, boolean blockType4, Integer labelResId) {
        this.lockEnabled = lockEnabled;
        this.blockType3 = blockType3;
        this.callback = callback;
        this.blockType1 = blockType1;
        this.blockType4 = blockType4;
        this.labelResId = labelResId;
    }

    @Override
    public final Object invoke(Object obj) {
        List labels = (List) obj;
        SafeContinuation callback = this.callback;
        boolean lockEnabled = this.lockEnabled;
        Iterator it = labels.iterator();
        // An empty label list is treated as no finding.
        if (!it.hasNext()) {
            callback.resumeWith(null);
        } else {
            // Only the first label is examined, and later labels are ignored even if they would
            // match.
            ImageLabel label = (ImageLabel) it.next();
            boolean blockType3 = this.blockType3;
            boolean blockType1 = this.blockType1;
            boolean blockType4 = this.blockType4;
            if (lockEnabled) {
                // Each index is tested only against its own flag, so index 3 with blockType3 false
                // falls through to the null result even when blockType1 is true.
                int labelIndex = label.getIndex();
                if (labelIndex == 3 && blockType3) {
                    // Worked example: at now = 1000 ms this stores 61000, so scanImage rejects
                    // scans until 61000 ms and reports the time left.
                    long lockUntil = System.currentTimeMillis() + 60000;
                    SharedPreferences sharedPreferences = AppPrefs.prefs;
                    if (sharedPreferences != null) {
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putLong("nsfwLockTime", lockUntil);
                        // apply writes to disk asynchronously, but the in-memory value is visible
                        // to the next getLong at once.
                        edit.apply();
                        // The message gets one format argument, the literal 1; the three lock
                        // branches differ only in the index and flag they test.
                        callback.resumeWith(ResultKt.createFailure(new FormattedErrorException(2131951927, null, (Object[]) Arrays.copyOf(new Object[]{1}, 1))));
                    } else {
                        // This exception is thrown inside the listener callback, outside
                        // scanImage's try block.
                        Intrinsics.throwUninitializedPropertyAccessException("prefs");
                        throw null;
                    }
                } else if (labelIndex == 1 && blockType1) {
                    long lockUntil2 = System.currentTimeMillis() + 60000;
                    SharedPreferences sharedPreferences2 = AppPrefs.prefs;
                    if (sharedPreferences2 != null) {
                        SharedPreferences.Editor edit2 = sharedPreferences2.edit();
                        edit2.putLong("nsfwLockTime", lockUntil2);
                        edit2.apply();
                        callback.resumeWith(ResultKt.createFailure(new FormattedErrorException(2131951927, null, (Object[]) Arrays.copyOf(new Object[]{1}, 1))));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("prefs");
                        throw null;
                    }
                } else if (labelIndex == 4 && blockType4) {
                    long lockUntil3 = System.currentTimeMillis() + 60000;
                    SharedPreferences sharedPreferences3 = AppPrefs.prefs;
                    if (sharedPreferences3 != null) {
                        SharedPreferences.Editor edit3 = sharedPreferences3.edit();
                        edit3.putLong("nsfwLockTime", lockUntil3);
                        edit3.apply();
                        callback.resumeWith(ResultKt.createFailure(new FormattedErrorException(2131951927, null, (Object[]) Arrays.copyOf(new Object[]{1}, 1))));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("prefs");
                        throw null;
                    }
                } else {
                    callback.resumeWith(null);
                }
            } else {
                int labelIndex2 = label.getIndex();
                int messageResId;
                // Without the lock, a match fails without touching preferences; the caller's
                // labelResId overrides the default message, and no format arguments are passed.
                if (labelIndex2 == 3 && blockType3) {
                    if (this.labelResId != null) {
                        messageResId = this.labelResId.intValue();
                    } else {
                        messageResId = 2131951926;
                    }
                    Object[] noArgs = new Object[0];
                    callback.resumeWith(ResultKt.createFailure(new FormattedErrorException(messageResId, null, (Object[]) Arrays.copyOf(noArgs, noArgs.length))));
                } else if (labelIndex2 == 1 && blockType1) {
                    if (this.labelResId != null) {
                        messageResId = this.labelResId.intValue();
                    } else {
                        messageResId = 2131951926;
                    }
                    Object[] noArgs2 = new Object[0];
                    callback.resumeWith(ResultKt.createFailure(new FormattedErrorException(messageResId, null, (Object[]) Arrays.copyOf(noArgs2, noArgs2.length))));
                } else if (labelIndex2 == 4 && blockType4) {
                    if (this.labelResId != null) {
                        messageResId = this.labelResId.intValue();
                    } else {
                        messageResId = 2131951926;
                    }
                    Object[] noArgs3 = new Object[0];
                    callback.resumeWith(ResultKt.createFailure(new FormattedErrorException(messageResId, null, (Object[]) Arrays.copyOf(noArgs3, noArgs3.length))));
                } else {
                    callback.resumeWith(null);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
