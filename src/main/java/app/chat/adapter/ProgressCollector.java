package app.chat.adapter;

import app.audio.player.ProgressBarHelper;
import app.ui.handlers.ChatActivityHandler;
import android.os.Build;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.jalriren.chat.dating.massenger.model.entity.Message;
import com.jalriren.chat.dating.massenger.view.ChatActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Callback that mirrors an observed progress value into a media holder's circular indicator and
 * reacts to its state.
 */
public final class ProgressCollector implements Function1 {
    public final MediaMessageHolder holder;
    public final MessageAdapter host;
    public final Message message;
    public final androidx.lifecycle.D_2 lifecycleOwner;

    public ProgressCollector(MediaMessageHolder holder, MessageAdapter adapter, Message message, androidx.lifecycle.D_2 liveData) {
        this.holder = holder;
        this.host = adapter;
        this.message = message;
        this.lifecycleOwner = liveData;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        CircularProgressIndicator circularProgressIndicator;
        c2.j_2 progressData;
        int progress = 0;
        circularProgressIndicator = this.holder.progressView;
        c2.D_2 progressInfo = (c2.D_2) obj;
        // Missing info or data shows 0. A "progress" entry that is not an Integer also falls back
        // to 0.
        if (progressInfo == null || (progressData = progressInfo.d) == null) {
            progress = 0;
        } else {
            Object fallback = 0;
            Object value = progressData.a.get("progress");
            progress = ((Number) (value instanceof Integer ? value : fallback)).intValue();
        }
        // API 24 and above go through ProgressBarHelper, older versions set the value directly. A
        // holder without an indicator is skipped.
        if (Build.VERSION.SDK_INT >= 24) {
            if (circularProgressIndicator != null) {
                ProgressBarHelper.setProgress(circularProgressIndicator, progress);
            }
        } else if (circularProgressIndicator != null) {
            circularProgressIndicator.setProgress(progress);
        }

        // Null info counts as state 0, which triggers neither branch.
        int state = progressInfo != null ? progressInfo.l : 0;
        MessageAdapter adapter = this.host;
        // State 6 hands the message to fadeCallback when one is set. States 3 and 4 call k on the
        // stored object with the activity.
        if (state == 6) {
            ChatActivityHandler chatActivityHandler = adapter.fadeCallback;
            if (chatActivityHandler != null) {
                chatActivityHandler.invoke(this.message);
            }
        } else if ((progressInfo != null ? progressInfo.l : 0) == 3 || (progressInfo != null ? progressInfo.l : 0) == 4) {
            ChatActivity chatActivity = adapter.activity;
            this.lifecycleOwner.k(chatActivity);
        }
        return Unit.INSTANCE;
    }
}
