package app.chat.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalriren.chat.dating.massenger.model.entity.Message;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base holder whose bind hooks do nothing. bindPayloads only rejects a null payload list.
 */
public class MessageViewHolder2 extends RecyclerView.ViewHolder {
    public static final int PAYLOAD_NONE = 0;
    public void bindPayloads(Message message, List<Object> payloads, boolean edited) {
        Intrinsics.checkNotNullParameter(payloads, "payloads");
    }
    public void bindMessage(Message message, boolean edited) { }
    public MessageViewHolder2(View itemView) { super(itemView); }

    /** The holder's position in its adapter, under the name the message rows call it by. */
    public final int e() { return getBindingAdapterPosition(); }

    /** e() under the name the voice row's play toggle (ActionClickListener) calls. */
    public final int getItemPosition() { return getBindingAdapterPosition(); }
}
