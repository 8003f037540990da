/*
 * Renders a system row that is a single TextView. Type 60 and 64 messages get text built from
 * formatted resource strings, and other types show their own text. An edited message shows an
 * edited label on a tinted background instead. Strings and colours come from lazies filled by
 * ResourceValueProvider and ThemeValueProvider on first read and reused for the holder's lifetime.
 * A tap reaches the host's selectionCallback only for one kind of reply row.
 */
package app.chat.adapter;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.jalriren.chat.dating.massenger.model.entity.Message;
import com.jalriren.chat.dating.massenger.model.entity.Theme;

import java.util.Arrays;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import app.ui.handlers.ChatActivityHandler;

public final class ReplyMessageViewHolder extends MessageViewHolder2 implements View.OnClickListener {
    /**
     * The whole item view is this TextView, and the constructor casts it, so the row layout's root
     * must be a TextView.
     */
    public final TextView textView;
    public final Object editedLabel;
    public final Object transferredText;
    public final Object senderFormat;
    public final Object sentReplyFormat;
    public final Object replyFormat;
    public final Object replyPhotoText;
    public final Object replyFileText;
    public final Object replyLinkText;
    public final Object replyHighlightColor;
    public final Object editedBackgroundColor;
    public final MessageAdapter host;
    public ReplyMessageViewHolder(MessageAdapter host, View itemView) {
        super(itemView);
        this.host = host;
        this.textView = (TextView) itemView;
        // NONE means no locking: each lazy is computed once, on first read, and expects
        // single-thread access.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        this.editedBackgroundColor = LazyKt.lazy(mode, new ThemeValueProvider(host, 29));
        this.editedLabel = LazyKt.lazy(mode, new ResourceValueProvider(host, 0));
        this.transferredText = LazyKt.lazy(mode, new ResourceValueProvider(host, 1));
        this.senderFormat = LazyKt.lazy(mode, new ResourceValueProvider(host, 2));
        this.sentReplyFormat = LazyKt.lazy(mode, new ResourceValueProvider(host, 3));
        this.replyFormat = LazyKt.lazy(mode, new ResourceValueProvider(host, 4));
        this.replyPhotoText = LazyKt.lazy(mode, new ResourceValueProvider(host, 5));
        this.replyFileText = LazyKt.lazy(mode, new ResourceValueProvider(host, 6));
        this.replyLinkText = LazyKt.lazy(mode, new ResourceValueProvider(host, 7));
        this.replyHighlightColor = LazyKt.lazy(mode, new ResourceValueProvider(host, 8));
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int position = getBindingAdapterPosition();
        Message msg = host.getMessage(position);
        if (msg == null) {
            return;
        }
        // Only type 64 with transfer 2 and reply type 2 reaches the callback; every other tap is
        // ignored.
        if (msg.getType() == 64 && msg.getTransfer() == 2) {
            Byte replyType = msg.getReplyType();
            if (replyType != null && replyType == 2) {
                ChatActivityHandler chatActivityHandler = host.selectionCallback;
                if (chatActivityHandler != null) {
                    chatActivityHandler.invoke(msg);
                    return;
                }
                return;
            }
            return;
        }
        return;
    }

    @Override
    public void bindMessage(Message message, boolean edited) {
        CharSequence text;
        MessageAdapter messageAdapter = host;
        if (messageAdapter.theme != null) {
            textView.setTextColor((messageAdapter.theme.detailsColor()));
        }
        byte type = message.getType();
        if (type == 60) {
            // Binding writes a formatted string back into the message itself, so the Message
            // object changes even though the displayed text is chosen separately below.
            message.setText(String.format((String) ((Lazy) senderFormat).getValue(), Arrays.copyOf(new Object[]{message.getSenderName()}, 1)));
            byte transfer = message.getTransfer();
            Object obj2 = senderFormat;
            // Transfer 1 shows the transferred text with no name, and other transfer values show
            // the sender format filled with the sender name.
            if (transfer == 1) {
                obj2 = transferredText;
                text = (String) ((Lazy) obj2).getValue();
            } else {
                text = String.format((String) ((Lazy) obj2).getValue(), Arrays.copyOf(new Object[]{message.getSenderName()}, 1));
            }
        } else if (type == 64) {
            Byte replyType = message.getReplyType();
            String replyPreview;
            // The preview is the photo text for reply type 1 and the file text for reply type 2.
            // Otherwise, including a null reply type, it is the replied-to name.
            if (replyType != null && replyType == 1) {
                replyPreview = (String) ((Lazy) replyPhotoText).getValue();
            } else if (replyType != null && replyType == 2) {
                replyPreview = (String) ((Lazy) replyFileText).getValue();
            } else {
                replyPreview = message.getReplyName();
            }
            message.setText(String.format((String) ((Lazy) replyFormat).getValue(), Arrays.copyOf(new Object[]{message.getSenderName(), replyPreview}, 2)));
            // Transfer 1 uses the one-argument sent-reply format with only the preview; other
            // transfers use the two-argument reply format with sender and preview.
            if (message.getTransfer() == 1) {
                text = String.format((String) ((Lazy) sentReplyFormat).getValue(), Arrays.copyOf(new Object[]{replyPreview}, 1));
            } else {
                String baseText = String.format((String) ((Lazy) replyFormat).getValue(), Arrays.copyOf(new Object[]{message.getSenderName(), replyPreview}, 2));
                text = baseText;
                Byte replyType_Inner = message.getReplyType();
                if (replyType_Inner != null && replyType_Inner == 2) {
                    SpannableString spannableString = new SpannableString(baseText + ". " + (String) ((Lazy) replyLinkText).getValue());
                    // The highlight runs from baseText.length() + 1, the space after the added
                    // period, to the end. For example, a 20-character base colours indices 21
                    // onward. Flag 34 is Spanned.SPAN_EXCLUSIVE_INCLUSIVE.
                    spannableString.setSpan(new ForegroundColorSpan(((Number) ((Lazy) replyHighlightColor).getValue()).intValue()), baseText.length() + 1, spannableString.length(), 34);
                    text = spannableString;
                }
            }
        } else {
            // Other types show the message's stored text as it is.
            text = (CharSequence) message.getText();
        }
        TextView textView = this.textView;
        // Edited messages discard whatever text was built above in favour of the edited label, but
        // the writes into the message have already happened.
        if (message.getEdited()) {
            int backgroundBlendWeight;
            MessageAdapter messageAdapter2 = host;
            if (messageAdapter2.theme == null) {
                // Without a host theme, the colour resolved from the activity's theme attribute is
                // used directly.
                backgroundBlendWeight = ((Number) ((Lazy) editedBackgroundColor).getValue()).intValue();
            } else {
                int baseColor = 0;
                int mixColor = 0;
                // As ARGB ints, -1 is opaque white and -16777216 is opaque black. Each is passed
                // with 0.1 and the theme background to ColorUtils.blendARGB.
                if (messageAdapter2.theme.isDark()) {
                    Theme object = host.theme;
                    Intrinsics.checkNotNull(object);
                    baseColor = object.getBgColorDark();
                    mixColor = -1;
                } else {
                    Theme object2 = host.theme;
                    Intrinsics.checkNotNull(object2);
                    baseColor = object2.getBgColor();
                    mixColor = -16777216;
                }
                // The blend keeps 90% of the background. For example, a white background (255 per
                // channel) blended toward black gives 229.5, which becomes 229.
                backgroundBlendWeight = ColorUtils.blendARGB(baseColor, mixColor, 0.1f);
            }
            textView.setBackgroundColor(backgroundBlendWeight);
            textView.setText(((String) ((Lazy) editedLabel).getValue()));
            return;
        }
        // Resetting to 0 (transparent) matters because holders are recycled and may still carry an
        // edited row's tint.
        textView.setBackgroundColor(0);
        textView.setText(text);
    }
    



}
