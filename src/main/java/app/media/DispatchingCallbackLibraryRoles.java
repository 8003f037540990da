/*
 * Each interface method switches on the type number given at construction, so one class serves as
 * many unrelated callbacks. accept releases or touches its argument, and apply turns inputs into
 * values, including encoding session events to bytes. b adds emoji spans to text, and f builds a
 * player source from the shared PlayerResources value. h builds component instances from a
 * container, and l turns a finished task's Bundle into a registration string or an IOException.
 */
package app.media;

import A0.G_2;

import I0.B_2;
import I0.b0_2;

import M5.x_2;

import O.u0_2;

import P6.M_2;
import P6.N_2;

import T5.H_2;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

import app.player.PlayerResources;
import app.player.source.PlayerCallbacks;

import ca.C_2;

import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.jalriren.chat.dating.massenger.view.VideoActivity;
import com.jalriren.chat.dating.massenger.view.VideoEditorActivity;
import com.linc.amplituda.callback.AmplitudaErrorListener;
import com.linc.amplituda.exceptions.AmplitudaException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutorService;

import o0.Q_2;

/**
 * The library roles R8 merged into DispatchingCallback (ExoPlayer/media3 data sources, Firebase
 * components and messaging, emoji spans, session events), moved here unchanged from it; no app
 * code calls them. {@link #type} selects the behaviour of each call, as in DispatchingCallback.
 */
public final class DispatchingCallbackLibraryRoles
        implements S5.e_2, u0.g, e6.e_2, O2.b_2, r0.g, h5.a_2, B6.a_2, e4.e_2, x_2 {
    /**
     * Fixed for the object's life; any number no switch names falls to that method's default
     * branch.
     */
    public final int type;

    public DispatchingCallbackLibraryRoles(int type) {
        this.type = type;
    }

    @Override
    public void accept(Object obj) {
        // Only type 10 skips the ExecutorService cast; any other type given a non-executor object
        // throws ClassCastException.
        switch (type) {
            case 10:
                ((b0_2) obj).b.getClass();
                return;
            default:
                ((ExecutorService) obj).shutdown();
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        switch (type) {
            case 0:
                return H_2.p(((J0.g) obj).a);
            case 8:
                return ((Q0.n_2) obj).c().getClass().getSimpleName();
            case 9:
                // A new type-11 instance is passed as the function, so its apply (case 11)
                // supplies field c of each Q_2 it is given.
                return H_2.l(T5.q_2.u(((B_2) obj).m().b, new DispatchingCallbackLibraryRoles(11)));
            case 11:
                return ((Q_2) obj).c;
            case 16:
                return ((n1.a_2) obj).b;
            case 17:
                return ((n1.a_2) obj).c;
            case 22:
                M6.e_2 event = (M6.e_2) obj;
                event.getClass();
                G_2 encoder = L6.q_2.a;
                encoder.getClass();
                // The stream collects whatever the encoder wrote; an IOException is swallowed, so
                // the caller may get partial or empty bytes rather than an error.
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                try {
                    encoder.p(event, byteArrayOutputStream);
                } catch (IOException ignored) {
                }
                return byteArrayOutputStream.toByteArray();
            default:
                // The log line is the same fixed text for every event; the returned bytes are the
                // encoded string in the charset P9.a_2.a.
                M_2 sessionEvent = (M_2) obj;
                String encoded = N_2.b.f(sessionEvent);
                H9.k_2.f(encoded, "SessionEvents.SESSION_EVENT_ENCODER.encode(value)");
                sessionEvent.getClass();
                Log.d("EventGDTLogger", "Session Event Type: SESSION_START");
                byte[] bytes = encoded.getBytes(P9.a_2.a);
                H9.k_2.f(bytes, "getBytes(...)");
                return bytes;
        }
    }

    @Override
    public void b(Context context, TextView textView, Spannable spannable, float textSize, Paint.FontMetrics fontMetrics) {
        // Empty text returns before any span lookup.
        if (spannable.length() == 0) {
            return;
        }
        G2.a_2 emojiCategories = G2.a_2.l;
        O2.c_2[] spans = (O2.c_2[]) spannable.getSpans(0, spannable.length(), O2.c_2.class);
        // Existing span starts are gathered first, so a new range is matched only by its start
        // offset: with a span already at offset 3, a range 3..7 is skipped even if the old span
        // ends elsewhere.
        ArrayList spanStarts = new ArrayList(spans.length);
        for (O2.c_2 span : spans) {
            spanStarts.add(Integer.valueOf(spannable.getSpanStart(span)));
        }
        ArrayList ranges = emojiCategories.a(spannable);
        // Only ranges that do not already start a span get a new one.
        for (int i = 0; i < ranges.size(); i++) {
            O2.a_2 range = (O2.a_2) ranges.get(i);
            if (!spanStarts.contains(range.a)) {
                // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge does not
                // join the span.
                spannable.setSpan(new O2.c_2(context, range.c, textSize), range.a, range.b, 33);
            }
        }
    }

    @Override
    public u0.h_2 f() {
        switch (type) {
            // The two branches differ only in which activity's initMarker they read; both wrap the
            // shared resource value and a type-20 PlayerCallbacks in a new w0.a_2.
            case 1: {
                int initMarker = VideoActivity.initMarker;
                PlayerResources resources = PlayerResources.INSTANCE;
                C_2 value = (C_2) PlayerResources.resource.getValue();
                PlayerCallbacks callbacks = new PlayerCallbacks(20);
                return new w0.a_2(value, callbacks);
            }
            default: {
                int initMarker = VideoEditorActivity.initMarker;
                PlayerResources resources = PlayerResources.INSTANCE;
                C_2 value = (C_2) PlayerResources.resource.getValue();
                PlayerCallbacks callbacks = new PlayerCallbacks(20);
                return new w0.a_2(value, callbacks);
            }
        }
    }

    @Override
    public Object h(x3.b_2 container) {
        switch (this.type) {
            case 4:
                return FirebaseInstallationsRegistrar.a(container);
            default:
                Set dependencySet = container.A(N6.a_2.class);
                // Shared instance, created once on first use.
                N6.c_2 shared = N6.c_2.c;
                // Checked once without the lock and again inside it, so two threads arriving
                // together still store a single instance in N6.c_2.c.
                if (shared == null) {
                    synchronized (N6.c_2.class) {
                        shared = N6.c_2.c;
                        if (shared == null) {
                            shared = new N6.c_2(0, (byte) 0);
                            N6.c_2.c = shared;
                        }
                    }
                }
                return new N6.b_2(dependencySet, shared);
        }
    }

    @Override
    public Object l(h5.o_2 task) throws IOException {
        switch (this.type) {
            case 18:
                // Types 18 and 19 return fixed codes without reading the task.
                return 403;
            case 19:
                return -1;
            default:
                Object result;
                // Task state is read under task.a: cancellation first, then an IOException failure
                // rethrown unchanged, then any other failure wrapped in h5.f_2, and only then the
                // result.
                synchronized (task.a) {
                    B4.C_2.i("Task is not yet complete", task.c);
                    if (task.d) {
                        throw new CancellationException("Task is already canceled.");
                    }
                    if (IOException.class.isInstance(task.f)) {
                        throw IOException.class.cast(task.f);
                    }
                    Exception exception = task.f;
                    if (exception != null) {
                        throw new h5.f_2(exception);
                    }
                    result = task.e;
                }
                Bundle bundle = (Bundle) result;
                if (bundle == null) {
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
                // Resolution order: registration_id, then unregistered, then error. For example,
                // error "RST" gives INSTANCE_ID_RESET, error "X" gives IOException("X"), and a
                // bundle with none of the three is logged and gives SERVICE_NOT_AVAILABLE.
                String string = bundle.getString("registration_id");
                if (string == null) {
                    string = bundle.getString("unregistered");
                    if (string == null) {
                        String error = bundle.getString("error");
                        if ("RST".equals(error)) {
                            throw new IOException("INSTANCE_ID_RESET");
                        }
                        if (error != null) {
                            throw new IOException(error);
                        }
                        Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                        throw new IOException("SERVICE_NOT_AVAILABLE");
                    }
                }
                return string;
        }
    }
}
