/*
 * Observer callback for work tracked by WorkManager: each WorkInfo update moves the holder's
 * circular progress indicator and reacts to terminal states. The integer "progress" entry of the
 * work's progress data drives the bar. A cancelled job hands the message to the adapter's
 * fadeCallback, and a succeeded or failed job removes the activity's observers from the watched
 * LiveData.
 */
package app.chat.adapter;

import app.audio.player.ProgressBarHelper;
import app.ui.handlers.ChatActivityHandler;
import android.os.Build;

import androidx.lifecycle.LiveData;
import androidx.work.Data;
import androidx.work.WorkInfo;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.jalriren.chat.dating.massenger.model.entity.Message;
import com.jalriren.chat.dating.massenger.view.ChatActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProgressCollector implements Function1 {
    public final MediaMessageHolder holder;
    public final MessageAdapter host;
    public final Message message;
    /**
     * The LiveData this callback observes, despite the field name; it is used only to remove the
     * activity's observers once the work ends.
     */
    public final LiveData lifecycleOwner;

    public ProgressCollector(MediaMessageHolder holder, MessageAdapter adapter, Message message, LiveData liveData) {
        this.holder = holder;
        this.host = adapter;
        this.message = message;
        this.lifecycleOwner = liveData;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        CircularProgressIndicator circularProgressIndicator;
        Data progressData;
        int progress = 0;
        circularProgressIndicator = this.holder.progressView;
        WorkInfo progressInfo = (WorkInfo) obj;
        // Null info or null progress data shows 0.
        if (progressInfo == null || (progressData = progressInfo.getProgress()) == null) {
            progress = 0;
        } else {
            Object fallback = 0;
            Object value = progressData.getKeyValueMap().get("progress");
            // A missing key or a non-Integer value, such as a Long, also falls back to 0; an
            // Integer 45 sets the bar to 45.
            progress = ((Number) (value instanceof Integer ? value : fallback)).intValue();
        }
        // From API 24 the value goes through ProgressBarHelper, and below it goes straight to the
        // indicator; a holder without an indicator skips both.
        if (Build.VERSION.SDK_INT >= 24) {
            if (circularProgressIndicator != null) {
                ProgressBarHelper.setProgress(circularProgressIndicator, progress);
            }
        } else if (circularProgressIndicator != null) {
            circularProgressIndicator.setProgress(progress);
        }

        // Null info counts as no state, which triggers neither branch.
        WorkInfo.State state = progressInfo != null ? progressInfo.getState() : null;
        MessageAdapter adapter = this.host;
        // CANCELLED hands the message to fadeCallback when one is set. SUCCEEDED and FAILED stop
        // observing the work for the activity.
        if (state == WorkInfo.State.CANCELLED) {
            ChatActivityHandler chatActivityHandler = adapter.fadeCallback;
            if (chatActivityHandler != null) {
                chatActivityHandler.invoke(this.message);
            }
        } else if (state == WorkInfo.State.SUCCEEDED || state == WorkInfo.State.FAILED) {
            ChatActivity chatActivity = adapter.activity;
            // removeObservers with an owner drops every observer registered on this LiveData with
            // the activity as owner, not just this callback.
            this.lifecycleOwner.removeObservers(chatActivity);
        }
        return Unit.INSTANCE;
    }
}
