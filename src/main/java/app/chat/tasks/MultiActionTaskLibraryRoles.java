/*
 * Carries out callback roles from two stored objects and a kind: every method casts primary and
 * secondary to the types its role needs, and only a, d and h branch on kind. Playback analytics
 * takes most of the code: b parks a pending format update on the listener, and c later consumes
 * those updates together with errors, track changes, network type and player state, building
 * platform metrics events and posting each to the listener's executor b. Other methods delete or
 * load stored events and their metadata through SQLite, run a review flow from a finished task,
 * derive component values from a Context, and run blocks in a trace section or on an executor.
 */
package app.chat.tasks;

import A0.s_2;
import A0.u_2;

import A4.I_2;

import F0.p_2;

import I0.D_2;
import I0.K_2;
import I0.z_2;

import O.n_2;
import O.q0_2;
import O.u0_2;

import T5.F_2;

import W4.O6_2;
import W4.Q5_2;
import W4.w6;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.DeniedByServerException;
import android.media.MediaCodec;
import android.media.MediaDrm;
import android.media.MediaDrmResetException;
import android.media.NotProvisionedException;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Trace;
import android.system.ErrnoException;
import android.system.OsConstants;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkerParameters;

import app.chat.adapter.CommentAdapter;
import app.chat.base.BaseActivity;
import app.chat.callbacks.MenuActionCallback;
import app.chat.databinding.ContentListBinding;
import app.chat.sync.ChatSocketHandler;
import app.chat.ui2.CommentMenuListener;
import app.chat.ui2.ContentListFragment;
import app.chat.ui2.FragmentCallback;
import app.chat.ui2.MediaPickerFragment;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.firebase.FirebaseCommonRegistrar;
import com.jalriren.chat.dating.massenger.model.entity.Comment;
import com.jalriren.chat.dating.massenger.model.entity.Contact;
import com.jalriren.chat.dating.massenger.model.worker.UploadVideoMsgWorker;
import com.jalriren.chat.dating.massenger.view.ChatActivity;

import h4.j_2;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import m.D0_2;

import m2.q_2;

import n4.h_2;

import o0.E_2;
import o0.P_2;
import o0.W_2;
import o0.X;
import o0.m_2;
import o0.o_2;

import o4.f_2;

import r0.g;
import r0.k_2;
import r0.l_2;

import t.i_2;

import u0.r_2;
import u0.v_2;
import u0.w_2;

import y0.A_2;

/**
 * The library roles R8 merged into MultiActionTask (media3 analytics and DRM, WorkManager, Firebase
 * components and Crashlytics-style callbacks, Play Core), moved here unchanged from it; they use
 * those libraries' internal classes. {@link #kind} selects which callback an instance performs.
 */
public final class MultiActionTaskLibraryRoles
        implements D0_2,
        g,
        n_2,
        h5.c_2,
        h5.a_2,
        e6.e_2,
        i_2,
        E6.a_2,
        p4.b_2,
        f_2,
        l_2,
        k_2 {

    /**
     * Chooses the branch in a (14 or any other value), d (7 or any other value) and h (10 or any
     * other value); the two-argument constructor sets it to 12, and the remaining methods never
     * read it.
     */
    public final int kind;
    /**
     * Its type depends on which method runs: an uploader, an event store, event data, an analytics
     * object, an executor, a section name and so on, cast at the top of each method.
     */
    public final Object primary;
    public final Object secondary;

    /**
     * The arguments come in the order primary, kind, secondary, which differs from the field
     * order, so callers must keep that order.
     */
    public MultiActionTaskLibraryRoles(Object primary, int kind, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public Object a() {
        // Kind 14 deletes the events in secondary from the store; every other kind reports the
        // per-key counts in a HashMap in secondary.
        switch (kind) {
            case 14: {
                h_2 uploader = (h_2) primary;
                Iterable events = (Iterable) secondary;

                o4.h_2 eventStore = (o4.h_2) uploader.c;
                // getClass() is called only so that a null store throws NullPointerException
                // before any work starts.
                eventStore.getClass();
                // The statement is compiled and run only when the iterable yields at least one
                // event, so no DELETE is sent for an empty set of ids.
                if (events.iterator().hasNext()) eventStore.a()
                        .compileStatement(
                                "DELETE FROM events WHERE _id in " + o4.h_2.C(events))
                        .execute();
                return null;
            }
            default: {
                h_2 uploader = (h_2) primary;
                // Each entry is a String key with an Integer count, and the count is widened to
                // long. For example, the entry ("k", 3) leads to n(3L, INVALID_PAYLOD, "k") on the
                // store held in uploader.i.
                for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) secondary).entrySet()) {
                    o4.c_2 metrics = uploader.i;
                    long count = ((Integer) entry.getValue()).intValue();
                    String key = (String) entry.getKey();
                    ((o4.h_2) metrics).n(count, k4.c_2.INVALID_PAYLOD, key);
                }
                return null;
            }
        }
    }

    @Override
    public void accept(Object target) {
        // Passes the a and b of the event data, plus the load data taken from secondary, to the q
        // method of the target.
        D0.d eventData = (D0.d) primary;
        z_2 loadData = (z_2) secondary;
        ((K_2) target).q(eventData.a, eventData.b, loadData);
    }

    @Override
    public Object apply(Object target) {
        // Runs against the SQLiteDatabase it is given. It loads events for the context up to the
        // limit config.b, fills the rest of the limit from the other priorities, and then attaches
        // the name/value pairs found in event_metadata to the events they belong to.
        o4.h_2 store = (o4.h_2) primary;
        j_2 context = (j_2) secondary;

        SQLiteDatabase database = (SQLiteDatabase) target;

        o4.a_2 config = store.z;
        ArrayList list = store.i(database, context, config.b);

        // Priorities are tried in enum order and context.c is skipped because it was queried
        // first. With config.b = 10 and 4 events already found, the next priority is asked for at
        // most 6; once the list reaches 10, the loop stops.
        for (e4.d priority : e4.d.values()) {
            if (priority != context.c) {
                int remaining = config.b - list.size();
                if (remaining <= 0) break;
                list.addAll(store.i(database, context.b(priority), remaining));
            }
        }

        HashMap map = new HashMap();
        // Builds a selection such as "event_id IN (5,8,9)" from the ids of the collected events,
        // putting commas only between ids.
        StringBuilder builder = new StringBuilder("event_id IN (");
        for (int index = 0; index < list.size(); ++index) {
            builder.append(((o4.b_2) list.get(index)).a);
            if (index < list.size() - 1) {
                builder.append(',');
            }
        }
        StringBuilder selection = builder.append(')');
        Cursor cursor =
                database.query(
                        "event_metadata",
                        new String[] {"event_id", "name", "value"},
                        selection.toString(),
                        null,
                        null,
                        null,
                        null);
        // Groups every metadata row under its event id as a set of (name, value) pairs. The
        // finally block closes the cursor even when reading a row throws.
        try {
            while (cursor.moveToNext()) {
                long eventId = cursor.getLong(0);

                Set set = (Set) map.get(eventId);
                if (set == null) {
                    set = new HashSet();
                    map.put(eventId, set);
                }
                set.add(new o4.g(cursor.getString(1), cursor.getString(2)));
            }
        } finally {
            cursor.close();
        }

        // Only events that have metadata are rebuilt, through the builder from event.c with each
        // pair added. ListIterator.set swaps the rebuilt event in at the same position, so the
        // order of the list stays as loaded, and events without metadata pass through unchanged.
        ListIterator iterator = list.listIterator();
        while (iterator.hasNext()) {
            o4.b_2 event = (o4.b_2) iterator.next();
            long eventId = event.a;

            if (!map.containsKey(eventId)) continue;
            h4.h_2 eventBuilder = event.c.c();
            for (o4.g metadata : (Set<o4.g>) map.get(eventId)) {
                eventBuilder.a(metadata.a, metadata.b);
            }
            j_2 eventContext = event.b;
            h4.i_2 updated = eventBuilder.b();
            iterator.set(new o4.b_2(eventId, eventContext, updated));
        }
        return list;
    }

    @Override
    public void b(Object target) {
        // Turns a finished load into a pending format update on the listener, which c later
        // consumes; nothing is stored when the event time has no period id.
        z0.a_2 eventTime = (z0.a_2) primary;
        z_2 loadData = (z_2) secondary;

        z0.h_2 listener = (z0.h_2) target;
        listener.getClass();
        D_2 periodId = eventTime.d;
        if (periodId == null) return;

        o_2 format = loadData.c;
        // The getClass() calls make a null format or period id throw NullPointerException instead
        // of storing an incomplete update.
        format.getClass();
        int selectionReason = loadData.d;
        z0.f_2 sessions = listener.c;
        P_2 timeline = eventTime.b;
        periodId.getClass();
        // The update carries the loaded format, the selection reason from loadData.d and the
        // session id that sessions.d gives for this timeline and period.
        String sessionId = sessions.d(timeline, periodId);
        I_2 formatUpdate = new I_2(format, selectionReason, sessionId, 19);

        // Track type 1 goes to q and 3 goes to r, while 0 and 2 fall through to p; any other type
        // drops the update. In c, p is paired with s and track id 1, q with t and 0, and r with u
        // and 2.
        int trackType = loadData.b;
        switch (trackType) {
            default: {
                return;
            }
            case 1: {
                listener.q = formatUpdate;
                return;
            }
            case 3: {
                listener.r = formatUpdate;
                return;
            }
            case 2:
            case 0:
        }
        listener.p = formatUpdate;
    }

    @Override
    public void c(Object target, m_2 events) {
        z0.d analytics = (z0.d) primary;
        o0.K_2 player = (o0.K_2) secondary;

        z0.h_2 listener = (z0.h_2) target;

        // Builds a lookup of event times for just the flagged event types, taken from analytics.A.
        // getClass() throws when a flagged type has no stored time.
        SparseArray eventTimes = analytics.A;
        SparseArray eventTimesByType = new SparseArray<>(events.a.size());
        for (int index = 0; index < events.a.size(); ++index) {
            int eventType = events.a(index);
            z0.a_2 eventTime = (z0.a_2) eventTimes.get(eventType);
            eventTime.getClass();
            eventTimesByType.append(eventType, eventTime);
        }

        listener.getClass();

        // An empty event set ends the call here, so no metrics are emitted.
        if (events.a.size() == 0) return;

        for (int index = 0; index < events.a.size(); ++index) {
            int eventType = events.a(index);
            z0.a_2 eventTime = (z0.a_2) eventTimesByType.get(eventType);
            eventTime.getClass();

            // Event type 0 replaces the timeline of the sessions object under its own lock.
            // Sessions that do not fit the new timeline, or for which a(eventTime) holds, are
            // removed. A removed session with e set is reported through sessions.d, after
            // sessions.a runs for it first if its a equals the current f. sessions.e(eventTime)
            // runs last.
            if (eventType == 0) {
                z0.f_2 sessions = listener.c;
                synchronized (sessions) {
                    sessions.d.getClass();
                    P_2 previousTimeline = sessions.e;
                    sessions.e = eventTime.b;
                    Iterator iterator = sessions.c.values().iterator();
                    while (iterator.hasNext()) {
                        z0.e_2 session = (z0.e_2) iterator.next();
                        // Sessions that still fit the new timeline are kept.
                        if (session.b(previousTimeline, sessions.e) && !session.a(eventTime)) {
                            continue;
                        }
                        iterator.remove();
                        if (session.e) {
                            if (session.a.equals(sessions.f)) sessions.a(session);
                            sessions.d.d(eventTime, session.a);
                        }
                    }
                    sessions.e(eventTime);
                }
                continue;
            }

            // Event type 11 calls g with listener.l, and every other type calls f; both act on the
            // same sessions object.
            if (eventType == 11) {
                listener.c.g(eventTime, listener.l);
                continue;
            }

            listener.c.f(eventTime);
        }

        long now = SystemClock.elapsedRealtime();

        // When event 0 is flagged and listener.k is present, the listener's c method is called
        // with that event's timeline and period id.
        if (events.a.get(0)) {
            z0.a_2 eventTime = (z0.a_2) eventTimesByType.get(0);
            eventTime.getClass();
            if (listener.k != null) {
                listener.c(eventTime.b, eventTime.d);
            }
        }

        // When tracks change (event 2) and metrics are being built, this finds the DRM data of the
        // first selected track in the first group that has any; the labelled break leaves both
        // loops at once.
        if (events.a.get(2) && listener.k != null) {
            F_2 groups = ((A_2) player).U().a.listIterator(0);
            o0.k_2 drmData = null;
            outer:
            while (true) {
                if (!groups.hasNext()) {
                    drmData = null;
                    break;
                }
                W_2 group = (W_2) groups.next();

                for (int track = 0; track < group.a; ++track) {
                    if (group.e[track]) {
                        o0.k_2 trackDrmData = group.b.d[track].r;
                        if (trackDrmData != null) {
                            drmData = trackDrmData;
                            break outer;
                        }
                    }
                }
            }
            // Checks the schemes in order against three known UUIDs and uses the first match: d
            // gives 3, e gives 2 and c gives 6. When none matches, including when z is 0, the
            // value is 1. For schemes [other, e] the result is 2.
            if (drmData != null) {
                PlaybackMetrics.Builder metricsBuilder = (PlaybackMetrics.Builder) listener.k;
                int schemeIndex = 0;
                while (true) {
                    int drmType;
                    if (schemeIndex < drmData.z) {
                        UUID scheme = drmData.a[schemeIndex].b;
                        if (scheme.equals(o0.e_2.d)) {
                            drmType = 3;
                        } else if (scheme.equals(o0.e_2.e)) {
                            drmType = 2;
                        } else {
                            if (scheme.equals(o0.e_2.c)) {
                                drmType = 6;
                            } else {
                                ++schemeIndex;
                                continue;
                            }
                        }
                    } else {
                        drmType = 1;
                    }
                    r0.o_2.n(metricsBuilder, drmType);
                    break;
                }
            }
        }

        // Counts each call in which event 1011 is flagged in the listener's counter A.
        if (events.a.get(1011)) {
            ++listener.A;
        }

        // A stored error is turned into an error code and a sub code. Code 1001 maps straight to
        // (20, 0). getClass() on the cause means an error without a cause throws here.
        E_2 error = listener.o;
        int state;
        if (error == null) {
            state = 13;
        } else {
            int errorCode = error.a;
            Context context = listener.a;
            int manifestLoad = listener.w == 4 ? 1 : 0;
            E3.a_2 errorInfo;
            if (errorCode == 1001) {
                errorInfo = new E3.a_2(20, 0);
                state = 13;
            } else {
                int support;
                int rendererError;

                if (error instanceof y0.n_2) {
                    y0.n_2 playbackError = (y0.n_2) error;
                    rendererError = playbackError.c == 1 ? 1 : 0;
                    support = playbackError.C;
                } else {
                    support = 0;
                    rendererError = 0;
                }

                Throwable cause = error.getCause();
                cause.getClass();

                // For causes that are not IOException, renderer errors come first: with support 0
                // or 1 the result is 35, with 3 it is 15, and with 2 it is 23. Other causes are
                // classified by type, and some of them carry their own sub code.
                if (!(cause instanceof IOException)) {
                    int cryptoErrorType = 24;
                    if (rendererError != 0 && (support == 0 || support == 1)) {
                        errorInfo = new E3.a_2(35, 0);
                        state = 13;
                    } else if (rendererError != 0 && support == 3) {
                        errorInfo = new E3.a_2(15, 0);
                        state = 13;
                    } else if (rendererError == 0 || support != 2) {
                        if (cause instanceof p_2) {
                            int diagnosticCode = r0.z_2.t(((p_2) cause).z);
                            state = 13;
                            errorInfo = new E3.a_2(13, diagnosticCode);
                        } else {
                            state = 13;
                            if (cause instanceof F0.n_2) {
                                int subCode = ((F0.n_2) cause).a;
                                errorInfo = new E3.a_2(14, subCode);
                            } else if (cause instanceof OutOfMemoryError) {
                                errorInfo = new E3.a_2(14, 0);
                            } else if (cause instanceof s_2) {
                                int subCode = ((s_2) cause).a;
                                errorInfo = new E3.a_2(17, subCode);
                            } else if (cause instanceof u_2) {
                                int subCode = ((u_2) cause).a;
                                errorInfo = new E3.a_2(18, subCode);
                            } else if (cause instanceof MediaCodec.CryptoException) {
                                // The crypto code is mapped by r0.z_2.s and kept as the sub code.
                                // A mapped value of 6002 keeps the starting 24, 6003 gives 28,
                                // 6004 gives 25, 6005 gives 26, and anything else gives 27.
                                int cryptoCode = ((MediaCodec.CryptoException) cause).getErrorCode();
                                switch (r0.z_2.s(cryptoCode)) {
                                    case 6002:
                                        break;
                                    case 6003:
                                        cryptoErrorType = 28;
                                        break;
                                    case 6004:
                                        cryptoErrorType = 25;
                                        break;
                                    case 6005:
                                        cryptoErrorType = 26;
                                        break;
                                    default:
                                        cryptoErrorType = 27;
                                        break;
                                }
                                errorInfo = new E3.a_2(cryptoErrorType, cryptoCode);
                            } else {
                                errorInfo = new E3.a_2(22, 0);
                            }
                        }
                    } else {
                        errorInfo = new E3.a_2(23, 0);
                        state = 13;
                    }
                } else {
                    // An IOException cause with a response code is reported as 5 with that code.
                    // Two cause types report 10 when listener.w is 4 and 11 otherwise.
                    if (cause instanceof w_2) {
                        int responseCode = ((w_2) cause).z;
                        errorInfo = new E3.a_2(5, responseCode);
                    } else if (!(cause instanceof v_2) && !(cause instanceof o0.D_2)) {
                        boolean httpError = cause instanceof u0.u_2;
                        if (!httpError && !(cause instanceof u0.E_2)) {
                            // Other IOExceptions are handled in this order. Code 1002 gives 21. A
                            // D0.b_2 is classified by its own cause. A FileNotFoundException
                            // inside r_2 gives 32 when the errno is EACCES and 31 otherwise.
                            // Anything else gives 9.
                            if (errorCode == 1002) {
                                errorInfo = new E3.a_2(21, 0);
                            } else if (cause instanceof D0.b_2) {
                                Throwable drmCause = cause.getCause();
                                drmCause.getClass();
                                // The DRM state exception is mapped by the same 6002 to 6005 table
                                // as the crypto path, with its diagnostic code kept as the sub
                                // code.
                                if (drmCause instanceof MediaDrm.MediaDrmStateException) {
                                    int diagnosticCode = r0.z_2.t(
                                            ((MediaDrm.MediaDrmStateException) drmCause).getDiagnosticInfo());
                                    int drmErrorType;
                                    switch (r0.z_2.s(diagnosticCode)) {
                                        case 6002:
                                            drmErrorType = 24;
                                            break;
                                        case 6003:
                                            drmErrorType = 28;
                                            break;
                                        case 6004:
                                            drmErrorType = 25;
                                            break;
                                        case 6005:
                                            drmErrorType = 26;
                                            break;
                                        default:
                                            drmErrorType = 27;
                                            break;
                                    }
                                    errorInfo = new E3.a_2(drmErrorType, diagnosticCode);
                                } else if (drmCause instanceof MediaDrmResetException) {
                                    errorInfo = new E3.a_2(27, 0);
                                } else if (drmCause instanceof NotProvisionedException) {
                                    errorInfo = new E3.a_2(24, 0);
                                } else if (drmCause instanceof DeniedByServerException) {
                                    errorInfo = new E3.a_2(29, 0);
                                } else if (drmCause instanceof D0.i_2) {
                                    errorInfo = new E3.a_2(23, 0);
                                } else if (drmCause instanceof D0.a_2) {
                                    errorInfo = new E3.a_2(28, 0);
                                } else {
                                    errorInfo = new E3.a_2(30, 0);
                                }
                            } else if (cause instanceof r_2
                                    && cause.getCause() instanceof FileNotFoundException) {
                                Throwable fileCause = cause.getCause();
                                fileCause.getClass();
                                Throwable rootCause = fileCause.getCause();
                                if (rootCause instanceof ErrnoException
                                        && ((ErrnoException) rootCause).errno == OsConstants.EACCES) {
                                    errorInfo = new E3.a_2(32, 0);
                                } else {
                                    errorInfo = new E3.a_2(31, 0);
                                }
                            } else {
                                errorInfo = new E3.a_2(9, 0);
                            }
                        } else if (r0.r_2.a(context).b() == 1) {
                            errorInfo = new E3.a_2(3, 0);
                        } else {
                            Throwable networkCause = cause.getCause();
                            if (networkCause instanceof UnknownHostException) {
                                errorInfo = new E3.a_2(6, 0);
                            } else if (networkCause instanceof SocketTimeoutException) {
                                errorInfo = new E3.a_2(7, 0);
                            } else if (httpError && ((u0.u_2) cause).c == 1) {
                                errorInfo = new E3.a_2(4, 0);
                            } else {
                                errorInfo = new E3.a_2(8, 0);
                            }
                        }
                    } else {
                        errorInfo = new E3.a_2(manifestLoad != 0 ? 10 : 11, 0);
                    }
                    state = 13;
                }
            }

            // The event time is measured from listener.e, and the event is posted to the
            // listener's executor b. o is cleared so that the same error is reported only once,
            // and B records that something was emitted.
            PlaybackErrorEvent event = z0.g.d().setTimeSinceCreatedMillis(now - listener.e)
                    .setErrorCode(errorInfo.a)
                    .setSubErrorCode(errorInfo.b)
                    .setException(error)
                    .build();
            listener.b.execute(new n4.d(listener, 9, event));
            listener.B = true;
            listener.o = null;
        }

        // After a track change that leaves at least one of video, audio or text, each type that is
        // now missing has its format cleared through e with null. Since the stored format is
        // non-null on this path, the reason computed is always 0.
        if (events.a.get(2)) {
            X tracks = ((A_2) player).U();
            boolean hasVideo = tracks.a(2);
            boolean hasAudio = tracks.a(1);
            boolean hasText = tracks.a(3);
            if (hasVideo || hasAudio || hasText) {
                if (!hasVideo && !Objects.equals(listener.s, null)) {
                    int reason = listener.s == null ? 1 : 0;
                    listener.s = null;
                    listener.e(1, now, null, reason);
                }

                if (!hasAudio && !Objects.equals(listener.t, null)) {
                    int reason = listener.t == null ? 1 : 0;
                    listener.t = null;
                    listener.e(0, now, null, reason);
                }

                if (!hasText && !Objects.equals(listener.u, null)) {
                    int reason = listener.u == null ? 1 : 0;
                    listener.u = null;
                    listener.e(2, now, null, reason);
                }
            }
        }

        // Pending updates are used only once listener.a accepts them. A video update whose format
        // has v equal to -1 stays pending for a later call.
        if (listener.a(listener.p)) {
            I_2 videoUpdate = listener.p;
            o_2 format = (o_2) videoUpdate.c;
            if (format.v != -1) {
                int reason = videoUpdate.b;
                if (!Objects.equals(listener.s, format)) {
                    // The first format for a track, with reason 0, is reported with reason 1, and
                    // any other reason passes through unchanged. For example, reason 2 stays 2.
                    int changeReason = listener.s == null && reason == 0 ? 1 : reason;
                    listener.s = format;
                    listener.e(1, now, format, changeReason);
                }
                listener.p = null;
            }
        }

        if (listener.a(listener.q)) {
            I_2 audioUpdate = listener.q;
            o_2 format = (o_2) audioUpdate.c;
            int reason = audioUpdate.b;
            if (!Objects.equals(listener.t, format)) {
                int changeReason = listener.t == null && reason == 0 ? 1 : reason;
                listener.t = format;
                listener.e(0, now, format, changeReason);
            }
            listener.q = null;
        }

        if (listener.a(listener.r)) {
            I_2 textUpdate = listener.r;
            o_2 format = (o_2) textUpdate.c;
            int reason = textUpdate.b;
            if (!Objects.equals(listener.u, format)) {
                int changeReason = listener.u == null && reason == 0 ? 1 : reason;
                listener.u = format;
                listener.e(2, now, format, changeReason);
            }
            listener.r = null;
        }

        // Maps the connectivity reading to a network type: 10 to 7, 9 to 8, 7 to 3, 5 to 6, 4 to
        // 5, 3 to 4, 2 to 2, 1 to 9 and 0 to 0. Any other reading, such as 6 or 8, keeps 1.
        int networkType = 1;
        switch (r0.r_2.a(listener.a).b()) {
            case 10: {
                networkType = 7;
                break;
            }
            case 9: {
                networkType = 8;
                break;
            }
            case 7: {
                networkType = 3;
                break;
            }
            case 5: {
                networkType = 6;
                break;
            }
            case 4: {
                networkType = 5;
                break;
            }
            case 3: {
                networkType = 4;
                break;
            }
            case 2: {
                networkType = 2;
                break;
            }
            case 1: {
                networkType = 9;
                break;
            }
            case 0: {
                networkType = 0;
                break;
            }
        }

        // A network event is built and posted only when the type differs from the last one
        // recorded in n.
        if (networkType != listener.n) {
            listener.n = networkType;
            NetworkEvent event = z0.g.c().setNetworkType(networkType)
                    .setTimeSinceCreatedMillis(now - listener.e)
                    .build();
            listener.b.execute(new n4.d(listener, 8, event));
        }

        A_2 exoPlayer = (A_2) player;
        // v is cleared whenever the player's X() is not 2. x is cleared when F0.f is null and set
        // when F0.f is non-null and event 10 is flagged.
        if (exoPlayer.X() != 2) {
            listener.v = false;
        }
        exoPlayer.s0();

        if (exoPlayer.F0.f == null) {
            listener.x = false;
        } else if (events.a.get(10)) {
            listener.x = true;
        }

        // Picks the state in priority order: v gives 5, x gives 13, and X() equal to 4 gives 11.
        // With X() equal to 2, a current m of 0, 2 or 12 gives 2; otherwise W() false gives 7,
        // F0.n nonzero gives 10, and anything else gives 6.
        int playerState = exoPlayer.X();
        if (listener.v) {
            state = 5;
        } else if (listener.x) {
            state = 13;
        } else if (playerState == 4) {
            state = 11;
        } else if (playerState == 2) {
            int current = listener.m;
            if (current == 0 || current == 2 || current == 12) {
                state = 2;
            } else if (!exoPlayer.W()) {
                state = 7;
            } else {
                exoPlayer.s0();
                if (exoPlayer.F0.n != 0) {
                    state = 10;
                } else {
                    state = 6;
                }
            }
        } else if (playerState != 3) {
            if (playerState != 1 || listener.m == 0) {
                state = listener.m;
            } else {
                state = 12;
            }
        } else if (!exoPlayer.W()) {
            state = 4;
        } else {
            exoPlayer.s0();
            if (exoPlayer.F0.n != 0) {
                state = 9;
            } else {
                state = 3;
            }
        }

        // A state event is posted only on a change from m, and B records the emission.
        if (listener.m != state) {
            listener.m = state;
            listener.B = true;
            PlaybackStateEvent event = r0.o_2.l().setState(listener.m)
                    .setTimeSinceCreatedMillis(now - listener.e)
                    .build();
            listener.b.execute(new n4.d(listener, 11, event));
        }

        // When event 1028 is flagged, its event time is passed to the sessions object's b.
        if (events.a.get(1028)) {
            z0.f_2 sessions = listener.c;
            z0.a_2 eventTime = (z0.a_2) eventTimesByType.get(1028);
            eventTime.getClass();
            sessions.b(eventTime);
        }
    }

    @Override
    public void d(h5.o_2 task) {
        // Kind 7 runs the review flow from a finished task; every other kind hands the Intent in
        // secondary to the a method of primary.
        switch (kind) {
            default: {
                ((L6.g) primary).a((Intent) secondary);
                break;
            }
            case 7: {
                S7.k_2 reviewManager = (S7.k_2) primary;
                Activity activity = (Activity) secondary;

                H9.k_2.g(task, "task");
                String message = null;
                // On success, a reviewInfo with b set leads to Q5_2.e(null). Otherwise the
                // confirmation intent, the window's UI visibility flags and a result receiver on
                // reviewManager.b's Handler are passed to PlayCoreDialogWrapperActivity, which is
                // then started.
                if (task.k()) {
                    P5.c_2 reviewInfo = (P5.c_2) ((P5.b_2) task.i());
                    if (reviewInfo.b) {
                        Q5_2.e(null);
                    } else {
                        Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                        intent.putExtra("confirmation_intent", reviewInfo.a);
                        intent.putExtra("window_flags", activity.getWindow().getDecorView()
                                .getWindowSystemUiVisibility());
                        h5.h_2 completionSource = new h5.h_2();
                        Handler handler = (Handler) reviewManager.b;
                        intent.putExtra("result_receiver",
                                new P5.d(handler, completionSource));
                        activity.startActivity(intent);
                    }
                } else {
                    // On failure, only a BaseActivity shows an error dialog. It uses the fixed
                    // message resource and the task exception's message, which stays null when the
                    // task has no exception.
                    if (activity instanceof BaseActivity) {
                        BaseActivity baseActivity = (BaseActivity) activity;
                        Throwable error = task.h();
                        if (error != null) {
                            message = error.getMessage();
                        }
                        int messageRes = 2131952264;
                        Object[] args = new Object[0];
                        BaseActivity.showErrorDialog(baseActivity, messageRes, message, args);
                    }
                }
                break;
            }
        }
    }

    @Override
    public Object e(t.h_2 completer) {
        Executor executor = (Executor) primary;
        H9.l_2 block = (H9.l_2) secondary;

        // Registers a listener on the completer's future when one exists, so the cancelled flag
        // can be set. The block runs on the executor in every case, with that flag and the
        // completer.
        AtomicBoolean cancelled = new AtomicBoolean(false);
        c2.o_2 cancelListener = new c2.o_2(cancelled, 1);
        t.g future = completer.c;
        if (future != null) {
            future.a(cancelListener, c2.l_2.INSTANCE);
        }
        executor.execute(new A1.E_2(cancelled, completer, (G9.a_2) block));
        return t9.m_2.a;
    }

    @Override
    public void f(E6.b_2 event) {
        E6.a_2 first = (E6.a_2) primary;
        E6.a_2 second = (E6.a_2) secondary;

        // Forwards the event to both listeners, always first and then second.
        first.f(event);
        second.f(event);
    }

    @Override
    public Object h(x3.b_2 container) {
        // Kind 10 builds an N6.a_2 from the name and a string taken from the Context; every other
        // kind runs the component's factory inside a trace section.
        switch (kind) {
            case 10: {
                String name = (String) primary;
                P6.w_2 extractor = (P6.w_2) secondary;

                Context context = (Context) container.b(Context.class);
                switch (extractor.a) {
                    // The default extractor uses the installer package name passed through
                    // FirebaseCommonRegistrar.a, or "" when there is no installer. Case 18 uses
                    // targetSdkVersion, and case 19 uses minSdkVersion on API 24 and higher. Both
                    // give "" when there is no ApplicationInfo.
                    default: {
                        String installerPackageName = context.getPackageManager()
                                .getInstallerPackageName(context.getPackageName());
                        if (installerPackageName != null) return new N6.a_2(name,
                                FirebaseCommonRegistrar.a(installerPackageName));
                        return new N6.a_2(name, "");
                    }
                    case 18: {
                        String string = "";
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        if (applicationInfo != null) string = String.valueOf(
                                applicationInfo.targetSdkVersion);
                        return new N6.a_2(name, string);
                    }
                    case 19: {
                        String string = "";
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        if (applicationInfo != null) {
                            if (Build.VERSION.SDK_INT >= 24) {
                                string = String.valueOf(applicationInfo.minSdkVersion);
                            }
                            return new N6.a_2(name, string);
                        }
                        return new N6.a_2(name, string);
                    }
                    case 20: {
                        String string = "";

                        // Checks the features in this order: tv, watch, auto (API 23 and higher),
                        // then embedded (API 26 and higher). The first match wins, so a device
                        // that reports both tv and watch gives "tv", and a device with no match
                        // gives "".
                        int sdk = Build.VERSION.SDK_INT;
                        if (context.getPackageManager()
                                .hasSystemFeature("android.hardware.type.television")) {
                            string = "tv";
                            return new N6.a_2(name, string);
                        }

                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                            string = "watch";
                            return new N6.a_2(name, string);
                        }
                        if (sdk >= 23 && context.getPackageManager()
                                .hasSystemFeature("android.hardware.type.automotive")) {
                            string = "auto";
                            return new N6.a_2(name, string);
                        }
                        if (sdk < 26
                                || !context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                            return new N6.a_2(name,
                                    string);
                        }
                        string = "embedded";
                        return new N6.a_2(name, string);
                    }
                }
            }
            default: {
                String sectionName = (String) primary;
                e6.c_2 component = (e6.c_2) secondary;
                // The finally block ends the trace section even when the factory throws, so
                // beginSection and endSection always come in pairs.
                try {
                    Trace.beginSection(sectionName);
                    return component.f.h(container);
                } finally {
                    Trace.endSection();
                }
            }
        }
    }

    @Override
    public Object l(h5.o_2 task) {
        L6.j_2 deduplicator = (L6.j_2) primary;
        String key = (String) secondary;

        // Removes the key from deduplicator.b while holding the deduplicator's lock and returns
        // the same task.
        synchronized (deduplicator) {
            ((r.e_2) deduplicator.b).remove(key);
            return task;
        }
    }

    /**
     * Sets kind 12 and stores the executor and block in the order that e reads them; the block is
     * cast to H9.l_2 here and cast back to G9.a_2 in e.
     */
    public MultiActionTaskLibraryRoles(Executor executor, G9.a_2 block) {
        kind = 12;
        primary = executor;
        secondary = (H9.l_2) block;
    }
}
