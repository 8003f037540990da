/*
 * Chat holder for a video message carrying report details: the media holder draws the video's
 * thumbnail and a ReportViewBinder fills the report controls. The name-changed and photo-deleted
 * icons are hidden, and unlike the image variant the thumbnail keeps its own size. Clicks go to
 * the binder first and reach the media holder only when the binder declines.
 */
package app.chat.adapter;

import android.view.View;

import com.jalriren.chat.dating.massenger.model.entity.Message;

import kotlin.jvm.internal.Intrinsics;

public final class VideoMessageHolder extends MediaMessageHolder implements ReportDelegate {
    public final MessageAdapter host;
    public final ReportDelegate delegate;

    public VideoMessageHolder(MessageAdapter adapter, View view, int i) {
        // The boolean is true when bit 2 of i is clear, e.g. i = 2 gives false and i = 0 gives
        // true.
        super(adapter, view, (i & 2) == 0);
        this.host = adapter;
        // The video's thumbnail is registered as the binder's extra view, so its clicks reach
        // handleReportClick too.
        this.delegate = new ReportViewBinder(adapter, view);
        ((ReportViewBinder) this.delegate).setClickListeners(this);
        ((ReportViewBinder) this.delegate).setExtraClickListener(this.photoView, this);
        ((ReportViewBinder) this.delegate).nameChangedIcon.setVisibility(8);
        ((ReportViewBinder) this.delegate).photoDeletedIcon.setVisibility(8);
    }

    @Override // app.chat.adapter.ReportDelegate
    public final void bindMessage(Message message) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.delegate.bindMessage(message);
    }

    @Override // app.chat.adapter.ReportDelegate
    public final boolean handleReportClick(View view, Message message) {
        return this.delegate.handleReportClick(view, message);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        try {
            // A null message drops the click; Exceptions from either handler are printed and
            // swallowed.
            Message message = this.host.getMessage(e());
            if (message != null && !this.delegate.handleReportClick(view, message)) {
                super.onClick(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        return false;
    }

    @Override // app.chat.adapter.MediaMessageHolder
    public final void bindMessage(Message message, boolean fromList) {
        // true replaces fromList, and the report controls are filled after the media.
        super.bindMessage(message, true);
        this.delegate.bindMessage(message);
    }
}
