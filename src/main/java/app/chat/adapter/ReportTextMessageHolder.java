package app.chat.adapter;

import android.view.View;

import com.jalriren.chat.dating.massenger.model.entity.Message;

import kotlin.jvm.internal.Intrinsics;

/**
 * Text row that carries report controls. Report binding and report clicks are delegated to a
 * ReportViewBinder.
 */
public final class ReportTextMessageHolder extends TextMessageViewHolder implements ReportDelegate {
    public final MessageAdapter host;
    public final ReportDelegate delegate;

    public ReportTextMessageHolder(MessageAdapter adapter, View view, int i) {
        // The third argument is true only when bit 2 of i is clear. The trailing 2 goes to the
        // superclass unchanged.
        super(adapter, view, (i & 2) == 0, 2);
        this.host = adapter;
        // The binder wires its title and icons to this holder. The content view is registered as
        // its extra view, so content clicks are also routed through handleReportClick.
        this.delegate = new ReportViewBinder(adapter, view);
        ((ReportViewBinder) this.delegate).setClickListeners(this);
        ((ReportViewBinder) this.delegate).setExtraClickListener(this.contentView, this);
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
            // Report controls consume their own clicks. Everything else goes to the text holder. A
            // null message drops the click.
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

    @Override // app.chat.adapter.TextMessageViewHolder
    public final void bindMessage(Message message, boolean fromList) {
        // The text is bound first with fromList forced to true, then the report state on top.
        super.bindMessage(message, true);
        this.delegate.bindMessage(message);
    }
}
