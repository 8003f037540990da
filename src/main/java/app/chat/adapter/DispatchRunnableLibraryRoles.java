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
 * The library roles that R8 merged into DispatchRunnable, moved here unchanged from it: kind 2 (H1.a_2,
 * an androidx install step) and the default (media3 ListenerSet's queued event over its private
 * listener holders). They name private library internals, so this class can't compile; no app code
 * creates it.
 */
public final class DispatchRunnableLibraryRoles implements Runnable {
    public final int kind;
    public final Object target;
    public final int argument;
    public final Object payload;

    public DispatchRunnableLibraryRoles(int argument, int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 2:
                H1.a_2 installTarget = (H1.a_2) this.target;
                Object rawTag = this.payload;
                installTarget.b.m(this.argument, rawTag);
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
