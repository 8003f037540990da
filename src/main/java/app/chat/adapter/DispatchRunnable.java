package app.chat.adapter;

import android.content.Intent;
import android.content.IntentSender;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * One Runnable for several unrelated jobs, chosen by kind. The types target and payload must have,
 * and the meaning of argument, depend on the kind; a wrong type throws ClassCastException when
 * run.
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
                manager.x = this.argument;
                manager.y = n;
                // If a saved state exists, its a is set to -1 before o0() runs; a null state skips
                // this step.
                J1.I_2 savedState = manager.z;
                if (savedState != null) {
                    savedState.a = -1;
                }
                manager.o0();
                return;
            case 1:
                // Same steps as case 0, but target is typed J1.b0_2 and must still be a
                // LinearLayoutManager.
                J1.b0_2 originalManager = (J1.b0_2) this.target;
                MessageAdapter customManager = (MessageAdapter) this.payload;
                LinearLayoutManager androidXManager = (LinearLayoutManager) originalManager;
                int height = customManager.recyclerView.getHeight() / 2;
                androidXManager.x = this.argument;
                androidXManager.y = height;
                J1.I_2 ss = androidXManager.z;
                if (ss != null) {
                    ss.a = -1;
                }
                androidXManager.o0();
                return;
            case 2:
                H1.a_2 installTarget = (H1.a_2) this.target;
                Object rawTag = this.payload;
                installTarget.b.m(this.argument, rawTag);
                return;
            case 3:
                androidx.activity.m_2 registry = (androidx.activity.m_2) this.target;
                Object arg = ((w4.i_2) this.payload).a;
                // If registry.a has no key for this code, the job ends with nothing delivered.
                String key = (String) registry.a.get(this.argument);
                if (key != null) {
                    c.e_2 holder = (c.e_2) registry.e.get(key);
                    c.b_2 contract = null;
                    if (holder != null) {
                        contract = holder.a;
                    }
                    // With a contract, arg is handed over only if the key is still in d_2. The
                    // remove makes that happen at most once per entry. Without a contract, arg is
                    // stored in f under the key and the key leaves g.
                    if (contract != null) {
                        c.b_2 registry2 = contract;
                        if (registry.d_2.remove(key)) {
                            registry2.h(arg);
                        }
                    } else {
                        registry.g.remove(key);
                        registry.f.put(key, arg);
                    }
                }
                return;
            case 4:
                androidx.activity.m_2 activityRegistry = (androidx.activity.m_2) this.target;
                Object rawException = this.payload;
                IntentSender.SendIntentException e = (IntentSender.SendIntentException) rawException;
                H9.k_2.g(activityRegistry, "this$0");
                H9.k_2.g(e, "$e");
                // The exception travels as an extra. 0 is the value of Activity.RESULT_CANCELED.
                Intent intent2 = new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", e);
                activityRegistry.a(this.argument, 0, intent2);
                return;
            default:
                // Iterating a CopyOnWriteArraySet walks a snapshot. Holders added or removed
                // during dispatch neither throw nor join this pass.
                CopyOnWriteArraySet set = (CopyOnWriteArraySet) this.target;
                r0.k_2 event = (r0.k_2) this.payload;
                Iterator it = set.iterator();
                while (it.hasNext()) {
                    r0.m_2 listenerHolder = (r0.m_2) it.next();
                    // Holders with d set are skipped. An argument of -1 skips only the f call; c
                    // is still set.
                    if (!listenerHolder.d) {
                        int eventType = this.argument;
                        if (eventType != -1) {
                            listenerHolder.b.f(eventType);
                        }
                        listenerHolder.c = true;
                        event.b(listenerHolder.a);
                    }
                }
                return;
        }
    }
}
