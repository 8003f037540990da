package app.bralerex;

import android.content.SharedPreferences;

import app.core.AppPrefs;
import x9.ResumableContinuation;
import app.errors.FormattedErrorException;
import app.media.ImageWrapper;
import app.text.TextBlockResult;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TextDetectionFunction implements Function1 {
    public final boolean lockEnabled;
    public final ResumableContinuation callback;
    public final Integer labelResId;
    public final ImageWrapper detector;
    public final boolean mlEnabled;
    public final boolean textEnabled;
    public final boolean extraFlag;

    public TextDetectionFunction(Integer labelResId, ImageWrapper detector, ResumableContinuation callback, boolean lockEnabled, boolean mlEnabled, boolean textEnabled, boolean extraFlag) {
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
        TextBlockResult visionText = (TextBlockResult) obj;
        boolean lockEnabled = this.lockEnabled;
        ResumableContinuation callback = this.callback;
        if (lockEnabled) {
            Collection textBlocks = Collections.unmodifiableList(visionText.textBlocks);
            Intrinsics.f(textBlocks, "getTextBlocks(...)");
            if (!textBlocks.isEmpty()) {
                long lockUntil = System.currentTimeMillis() + 60000;
                SharedPreferences sharedPreferences = AppPrefs.prefs;
                if (sharedPreferences != null) {
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putLong("nsfwLockTime", lockUntil);
                    edit.apply();
                    callback.resumeWith(ResultKt.createFailure(new FormattedErrorException(2131951925, null, (Object[]) Arrays.copyOf(new Object[]{1}, 1))));
                } else {
                    Intrinsics.l("prefs");
                    throw null;
                }
            } else {
                NsfwDetector.labelImage(this.labelResId, this.detector, callback, lockEnabled, this.mlEnabled, this.textEnabled, this.extraFlag);
            }
        } else {
            Collection textBlocks2 = Collections.unmodifiableList(visionText.textBlocks);
            Intrinsics.f(textBlocks2, "getTextBlocks(...)");
            if (!textBlocks2.isEmpty()) {
                int messageResId;
                if (this.labelResId != null) {
                    messageResId = this.labelResId.intValue();
                } else {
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
