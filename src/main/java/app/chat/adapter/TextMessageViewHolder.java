/*
 * Binds text-style message rows built around an AXEmojiTextView, with kind choosing the variant.
 * Kind 0 shows a fixed string from the host's iconLazy, and kind 1 shows a string label held in
 * owner. Kind 2 and other values show the message text with its own colour, typeface and scaled
 * size. MessageAdapter.measureBubble supplies the text and emoji scale and the flag passed up to
 * MessageViewHolder, and kind 2 recomputes that flag for payload binds.
 */
package app.chat.adapter;

import android.graphics.Typeface;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import com.aghajari.emojiview.view.AXEmojiTextView;
import com.jalriren.chat.dating.massenger.model.entity.Message;

import java.util.List;

import kotlin.Lazy;
import kotlin.Triple;

public class TextMessageViewHolder extends MessageViewHolder {
    public final int kind;
    public final AXEmojiTextView contentView;
    public final View bubbleView;
    /**
     * Holds the MessageAdapter in the first constructor and a String label in the second;
     * bindMessage casts it according to kind.
     */
    public final Object owner;

    public TextMessageViewHolder(MessageAdapter host, View itemView, boolean edited, int kind) {
        super(host, itemView, edited);
        this.kind = kind;
        owner = host;
        switch (kind) {
            case 2:
                {
                    AXEmojiTextView view = itemView.findViewById(2131362780);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
                    contentView = view;
                    View textView = itemView.findViewById(2131362011);
                    // Kind 2 uses a separate bubble view when the layout has one and falls back to
                    // the text view otherwise.
                    bubbleView = textView != null ? textView : view;
                    return;
                }
            default:
                {
                    View textView = itemView.findViewById(2131362780);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "findViewById(...)");
                    AXEmojiTextView view = (AXEmojiTextView) textView;
                    contentView = view;
                    bubbleView = view;
                    // Rows other than kind 2 take their text colour once here, from the host's
                    // replyLazy.
                    view.setTextColor(((Number) ((Lazy) host.replyLazy).getValue()).intValue());
                    return;
                }
        }
    }
    @Override
    public void bindPayloads(Message message, List payloads, boolean edited) {
        switch (kind) {
            case 2:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(payloads, "payloads");
                Triple metrics = MessageAdapter.measureBubble((MessageAdapter) owner, message);
                // The edited argument is replaced by measureBubble's third value, the same flag a
                // full bind of this kind passes.
                super.bindPayloads(message, payloads, ((Boolean) metrics.getThird()).booleanValue());
                return;
            default:
                super.bindPayloads(message, payloads, edited);
                return;
        }
    }
    @Override
    public void bindMessage(Message message, boolean payloads) {
        switch (kind) {
            case 0:
                {
                    // The incoming flag is ignored: kinds 0 and 1 always pass true to the base
                    // bind before setting their fixed text.
                    super.bindMessage(message, true);
                    String value = (String) ((Lazy) ((MessageAdapter) owner).iconLazy).getValue();
                    this.contentView.setText(value);
                    return;
                }
            case 1:
                {
                    super.bindMessage(message, true);
                    String label = (String) owner;
                    this.contentView.setText(label);
                    return;
                }
            default:
                {
                    MessageAdapter messageAdapter = (MessageAdapter) owner;
                    int textColor = message.getTextColor();
                    AXEmojiTextView contentView = this.contentView;
                    // -100 means no custom colour. Transfer 1 rows then use the host's tertiary
                    // value and all others use the secondary one.
                    if (textColor == -100) {
                        if (message.getTransfer() == 1) {
                            contentView.setTextColor(MessageAdapter.getTertiaryWidth(messageAdapter));
                        } else {
                            contentView.setTextColor(MessageAdapter.getSecondaryWidth(messageAdapter));
                        }
                    } else {
                        contentView.setTextColor(textColor);
                    }
                    Pair typefacePair = messageAdapter.getTypefacePair(message.getFont());
                    contentView.setTypeface((Typeface) typefacePair.first);
                    Triple metrics = MessageAdapter.measureBubble(messageAdapter, message);
                    float floatValue = ((Number) metrics.getFirst()).floatValue();
                    Object second = typefacePair.second;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(second, "second");
                    // Text size in sp is the typeface pair's base size times the measured scale; a
                    // base of 16 and a scale of 1.5 give 24.
                    contentView.setTextSize(((Number) second).floatValue() * floatValue);
                    // Emoji size in pixels is the second metric times the host's avatarLazy value,
                    // truncated; for example, 1.2 × 20 gives 24.
                    contentView.setEmojiSize((int) (((Number) metrics.getSecond()).floatValue() * ((Number) ((Lazy) messageAdapter.avatarLazy).getValue()).intValue()));
                    contentView.setText(message.getText());
                    // The base bind runs last, after text, colour, typeface and size are in place.
                    super.bindMessage(message, ((Boolean) metrics.getThird()).booleanValue());
                    return;
                }
        }
    }
    @Override
    public final View getBubbleView() {
        switch (kind) {
            case 0:
                // In kinds 0 and 1 the bubble is the text view itself, so the cast always holds.
                return (AXEmojiTextView) bubbleView;
            case 1:
                return (AXEmojiTextView) bubbleView;
            default:
                return bubbleView;
        }
    }

    /**
     * Builds a kind 1 row whose label is a fixed resource string stored in owner. It skips the
     * other constructor's kind switch and colours the text from replyLazy directly.
     */
    public TextMessageViewHolder(MessageAdapter host, View itemView) {
        super(host, itemView, false);
        this.kind = 1;
        View textView = itemView.findViewById(2131362780);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "findViewById(...)");
        this.contentView = (AXEmojiTextView) textView;
        this.bubbleView = this.contentView;
        String label = host.activity.getString(2131952141);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
        this.owner = label;
        ((TextView) this.bubbleView).setTextColor(((Number) ((Lazy) host.replyLazy).getValue()).intValue());
    }

}
