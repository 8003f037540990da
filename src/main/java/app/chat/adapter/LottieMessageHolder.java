/*
 * Chat holder for an animated sticker message carrying report details, built like the image
 * variant: a ReportViewBinder fills the report controls, and this holder listens to them and to
 * the sticker view. Stickers are loaded as Lottie animations from the message's media path,
 * resolved against the app's base URL and sized to a 64 dp square. Clicks go to the binder first
 * and reach the sticker holder's handling only when the binder declines.
 */
package app.chat.adapter;

import app.core.AppContextHolder;
import app.strings.StringUtils;

import android.content.Context;
import android.view.View;

import com.aghajari.rlottie.AXrLottieDrawable;
import com.jalriren.chat.dating.massenger.App;
import com.jalriren.chat.dating.massenger.model.entity.Message;

import kotlin.jvm.internal.Intrinsics;

public final class LottieMessageHolder extends StickerMessageHolder implements ReportDelegate {
    public final int iconSize;
    public final MessageAdapter host;
    public final ReportDelegate delegate;

    public LottieMessageHolder(MessageAdapter adapter, View view, int i) {
        super(adapter, view, (i & 2) == 0);
        this.host = adapter;
        this.delegate = new ReportViewBinder(adapter, view);
        Context context = adapter.activity;
        Intrinsics.checkNotNullParameter(context, "context");
        // 64 dp in pixels, truncated; density 3.0 gives 192, which becomes both the width and the
        // height of the animation.
        this.iconSize = (int) (context.getResources().getDisplayMetrics().density * 64);
        ((ReportViewBinder) this.delegate).setClickListeners(this);
        ((ReportViewBinder) this.delegate).setExtraClickListener(this.stickerView, this);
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

    /**
     * Builds a new drawable on every call, so each load replaces the view's previous animation.
     */
    @Override // app.chat.adapter.StickerMessageHolder
    public final void loadSticker(Message message) {
        Context context = App.appContext;
        String resolved = StringUtils.resolveUrl(AppContextHolder.baseUrl(), message.getMediaPath());
        AXrLottieDrawable.Builder animationSource = new AXrLottieDrawable.Builder(resolved);
        animationSource.repeatCount = -1;
        int width = this.iconSize;
        // Only a non-positive iconSize reaches the throw, which happens when density times 64
        // truncates to 0, i.e. density below 1/64.
        if (width <= 0 || width <= 0) {
            throw new RuntimeException("lottie width and height must be > 0");
        }
        animationSource.width = width;
        animationSource.height = width;
        AXrLottieDrawable drawable = new AXrLottieDrawable(animationSource);
        this.stickerView.setLottieDrawable(drawable);
        // Playback starts right after the drawable is attached, so the sticker animates without a
        // further call.
        this.stickerView.playAnimation();
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        try {
            Message message = this.host.getMessage(e());
            // Unresolved positions give null and drop the click; Exceptions from either handler
            // are printed and swallowed.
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

    @Override // app.chat.adapter.StickerMessageHolder
    public final void bindMessage(Message message, boolean fromList) {
        // Base binding runs first with true, then the binder fills the report controls.
        super.bindMessage(message, true);
        this.delegate.bindMessage(message);
    }
}
