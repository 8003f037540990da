package app.chat.adapter;

import android.content.Intent;
import android.content.IntentSender;

import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.jvm.internal.Intrinsics;

/**
 * One Runnable for several unrelated jobs, chosen by kind. The types target and payload must have,
 * and the meaning of argument, depend on the kind; a wrong type throws ClassCastException when
 * run.
 * Kinds 0-1 scroll lists, 3-4 deliver activity results; the library roles R8 merged into it are
 * DispatchRunnableLibraryRoles.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int argument;
    public final Object payload;

    public DispatchRunnable(int argument, int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                LinearLayoutManager manager = (LinearLayoutManager) this.target;
                // Cases 0 and 1 set x to argument and y to half the RecyclerView height, then call
                // o0(). A 1201 px view gives 600 after integer division.
                int n = ((CommentAdapter) this.payload).recyclerView.getHeight() / 2;
                // scrollToPositionWithOffset also drops a pending saved state's anchor and requests
                // a layout.
                manager.scrollToPositionWithOffset(this.argument, n);
                return;
            case 1:
                // Same steps as case 0, but target is typed RecyclerView.LayoutManager and must still
                // be a LinearLayoutManager.
                RecyclerView.LayoutManager originalManager = (RecyclerView.LayoutManager) this.target;
                MessageAdapter customManager = (MessageAdapter) this.payload;
                LinearLayoutManager androidXManager = (LinearLayoutManager) originalManager;
                int height = customManager.recyclerView.getHeight() / 2;
                androidXManager.scrollToPositionWithOffset(this.argument, height);
                return;
            case 3:
                // A launch whose contract answered at once: the registry delivers the synchronous
                // result to the callback registered for this request code (or keeps it pending).
                ActivityResultRegistry registry = (ActivityResultRegistry) this.target;
                Object arg = ((ActivityResultContract.SynchronousResult) this.payload).getValue();
                registry.dispatchResult(this.argument, arg);
                return;
            case 4:
                ActivityResultRegistry activityRegistry = (ActivityResultRegistry) this.target;
                Object rawException = this.payload;
                IntentSender.SendIntentException e = (IntentSender.SendIntentException) rawException;
                Intrinsics.checkNotNullParameter(activityRegistry, "this$0");
                Intrinsics.checkNotNullParameter(e, "$e");
                // The exception travels as an extra. 0 is the value of Activity.RESULT_CANCELED.
                Intent intent2 = new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", e);
                activityRegistry.dispatchResult(this.argument, 0, intent2);
                return;
        }
    }
}
