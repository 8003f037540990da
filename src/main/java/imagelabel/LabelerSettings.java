/*
 * Builds the log payload for an image labeler event when asked: createOptions packs the labeler's
 * session options, the one error code, the converted pipeline status and the two times into a
 * thick-model event wrapped in a LabelerConfig.
 */
package imagelabel;

import logging.LabelerConfig;

import app.core.ItemSelectListener;
import app.core.ImmutableListIterator;
import app.core.ModelType;
import app.core.ImageLabelerEvent;
import app.core.ErrorCode;
import app.core.ImmutableListBase;
import app.core.ConfigBuilder;
import app.core.LogEventFactory;

import app.core2.ComponentHolder;

import binding.ActivityOtpBinding;

import labelpipeline.PipelineStatus;

public final class LabelerSettings implements LogEventFactory {
    public final CustomImageLabeler labeler;
    public final ErrorCode eventCode;
    public final PipelineStatus errorResult;
    public final long minTimeMs;
    public final long maxTimeMs;

    public LabelerSettings(CustomImageLabeler detector, ErrorCode errorCode, PipelineStatus errorResult, long minTimeMs, long maxTimeMs) {
        this.labeler = detector;
        this.eventCode = errorCode;
        this.errorResult = errorResult;
        this.minTimeMs = minTimeMs;
        this.maxTimeMs = maxTimeMs;
    }

    @Override
    public final LabelerConfig createOptions() {
        ActivityOtpBinding context = new ActivityOtpBinding();
        context.modelType = ModelType.TYPE_THICK;
        ComponentHolder holder = new ComponentHolder(7, false);
        holder.primary = this.labeler.sessionId;
        ImmutableListIterator base = ImmutableListBase.ITERATOR;
        Object[] objArr = {this.eventCode};
        // A null eventCode fails here, before the one-element list is built.
        ItemSelectListener.checkElementsNotNull(1, objArr);
        holder.extra = ImmutableListBase.fromArray(1, objArr);
        holder.secondary = ConfigBuilder.fromStatus(this.errorResult);
        // Masking clears the sign bit so the stored times are never negative: 25 stays 25, while
        // -1 becomes Long.MAX_VALUE.
        holder.tertiary = this.minTimeMs & 0x7fffffffffffffffL;
        holder.quaternary = this.maxTimeMs & 0x7fffffffffffffffL;
        context.details = new ImageLabelerEvent(holder);
        return new LabelerConfig(context, 0);
    }
}
