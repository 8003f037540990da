/*
 * Builds an image-message row whose report controls come from a ReportViewBinder created over the
 * same item view. The holder extends ImageMessageHolder and forwards each ReportDelegate call to
 * that binder. A click goes to the binder's report handling first and reaches the image holder
 * only when the binder declines it. Binding sizes the photo as a square avatar before the binder
 * fills in its own part.
 */
package app.chat.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.jalriren.chat.dating.massenger.model.entity.Message;

public final class BaseMessageViewHolder extends ImageMessageHolder implements ReportDelegate {
    public final ReportDelegate delegate;
    public final MessageAdapter host;
    public final int avatarSize;
    public BaseMessageViewHolder(MessageAdapter host, View itemView, int kind) {
        // Bit 1 of kind decides the flag: kind 0 or 1 passes true, and kind 2 or 3 passes false.
        super(host, itemView, (kind & 2) == 0);
        ReportDelegate delegate = new ReportViewBinder(host, itemView);
        this.host = host;
        this.delegate = delegate;
        Context context = host.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        // This is 64 dp in pixels, truncated; at density 3.0 it is 192.
        this.avatarSize = (int) (context.getResources().getDisplayMetrics().density * 64.0f);
        ((ReportViewBinder) this.delegate).setClickListeners(this);
        ((ReportViewBinder) this.delegate).setExtraClickListener(photoView, this);
        ((ReportViewBinder) this.delegate).nameChangedIcon.setVisibility(8);
        ((ReportViewBinder) this.delegate).photoDeletedIcon.setVisibility(8);
    }
    @Override
    public boolean handleReportClick(View v, Message message) {
        return delegate.handleReportClick(v, message);
    }
    @Override
    public void onClick(View v) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(v, "v");
        try {
            Message message = host.getMessage(e());
            // Stops when no message is found at this position, or when the binder's report
            // handling returns true; only otherwise does the image holder see the click.
            if (message == null || delegate.handleReportClick(v, message)) {
                return;
            }
            super.onClick(v);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public boolean onLongClick(View v) {
        // Returning false leaves long presses unconsumed.
        return false;
    }
    @Override
    public void bindMessage(Message message) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
        delegate.bindMessage(message);
    }
    @Override
    public void bindMessage(Message message, boolean edited) {
        // The incoming flag is ignored, and the image holder is always bound with true before the
        // photo is resized and the binder binds.
        super.bindMessage(message, true);
        ViewGroup.LayoutParams layoutParams = photoView.getLayoutParams();
        layoutParams.width = this.avatarSize;
        layoutParams.height = this.avatarSize;
        delegate.bindMessage(message);
    }

}
