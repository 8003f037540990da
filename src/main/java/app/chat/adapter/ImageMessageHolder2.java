/*
 * Chat holder for an image message that also carries report details: the media holder draws the
 * image and a ReportViewBinder fills and handles the report controls in the same row. The
 * constructor makes this holder the click listener for the binder's controls and the photo, and
 * hides the name-changed and photo-deleted icons. Each click is offered to the binder first, and
 * the media holder's own handling runs only if the binder declines.
 */
package app.chat.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.jalriren.chat.dating.massenger.model.entity.Message;

import kotlin.jvm.internal.Intrinsics;

public final class ImageMessageHolder2 extends MediaMessageHolder implements ReportDelegate {
    public final int iconSize;
    public final MessageAdapter host;
    public final ReportDelegate delegate;

    public ImageMessageHolder2(MessageAdapter adapter, View view, int i) {
        // The boolean passed up is true when bit 2 of i is clear, e.g. i = 3 gives false and i = 1
        // gives true.
        super(adapter, view, (i & 2) == 0);
        this.host = adapter;
        this.delegate = new ReportViewBinder(adapter, view);
        Context context = adapter.activity;
        Intrinsics.checkNotNullParameter(context, "context");
        // 64 dp in pixels, truncated; at density 2.0 the photo becomes 128 by 128 on every bind.
        this.iconSize = (int) (context.getResources().getDisplayMetrics().density * 64);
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
            Message message = this.host.getMessage(e());
            // A position the adapter cannot resolve gives null and drops the click; Exceptions
            // from either handler are printed and swallowed rather than propagated.
            if (message != null && !this.delegate.handleReportClick(view, message)) {
                super.onClick(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        // Returning false leaves the long press unconsumed.
        return false;
    }

    @Override // app.chat.adapter.MediaMessageHolder
    public final void bindMessage(Message message, boolean fromList) {
        // true is passed whatever fromList holds, and the square size is then forced over the
        // layout params the parent bind left.
        super.bindMessage(message, true);
        ViewGroup.LayoutParams layoutParams = this.photoView.getLayoutParams();
        int i = this.iconSize;
        layoutParams.height = i;
        layoutParams.width = i;
        this.delegate.bindMessage(message);
    }
}
