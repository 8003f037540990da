/*
 * Holds one role at a time from a fixed kind tag and a target object, both set once by a
 * constructor. Each method casts target to the type its role needs, so calling a method that
 * doesn't match the instance's target fails with ClassCastException. Some constructors wrap a
 * target the caller passes in. Others build the target themselves: a flag, a set, a main-looper
 * handler, a regex cache or a per-SDK window helper. The roles cover sticker click forwarding,
 * routing activity results to fragments, a crash-settings continuation, item appear and disappear
 * animation, rectangle mapping and session tracking. Several of these methods call one another,
 * such as the session methods calling startSession.
 */
package app.net.client;

import A2.d;

import app.media.FrameClock;

import app.ui.handlers.ProfileUpdateHandler;

import H9.Intrinsics;
import H9.j_2;

import J1.m_2;
import J1.ViewHolder;

import app.chat.delegate.ContactLoaded;
import app.chat.delegate.l_2;
import app.chat.delegate.MultiTypeDelegate;

import M0.FetcherHolder;

import O.v0_2;
import O.w0_2;
import O.x0_2;
import O.y0_2;
import O.z0_2;

import app.sessions.ChatRetryLambda;

import Q2.B_2;

import app.util.r_2;

import app.core.Tasks;
import app.core.l6_2;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.S_2;
import androidx.recyclerview.widget.RecyclerView;

import com.aghajari.emojiview.sticker.Sticker;

import d5.L0_2;
import d5.ReferrerLogger;
import d5.P_2;
import d5.Z_2;
import d5.ReferrerClient;
import d5.n1_2;

import f.BaseMessageHolder;

import h5.g;
import h5.Task;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

import k6.CrashlyticsController;

import m.MenuItemClickListener;

import o0.LauncherCallback;

import G9.Function1;

import S6.ServiceProvider;
import S6.ServiceHolder;

import app.avatar3.ChatNavigationHelper;

import N0.ClockLock;

import J2.SocketListener;

import c.ActivityResult;
import c.ActivityResultCallback;

/**
 * The library roles that R8 merged into MultiTypeHandler, moved here unchanged from it (Firebase
 * Crashlytics and installations, the install referrer, media3 loaders, Lottie/AXEmoji sticker
 * callbacks, window insets controllers, item animators, Gson, and more). They name those libraries'
 * private internals and app classes that exist nowhere (app.chat.delegate, app.sessions), so this
 * class can't compile; the app's like-button role stays in MultiTypeHandler.
 */
public final class MultiTypeHandlerLibraryRoles implements d, H7.c_2, ContactLoaded, FetcherHolder, ServiceProvider, SocketListener, ActivityResultCallback, MenuItemClickListener, g {
    public static volatile MultiTypeHandlerLibraryRoles instance;
    /**
     * Selects the role; the byte constructor and h() switch on it, and methods that return a new
     * instance set it (transform gives 28).
     */
    public final int kind;
    /**
     * The role's only state; its runtime type must match the cast in whichever method is called,
     * since nothing checks kind first.
     */
    public final Object target;

    /**
     * Stores the caller's target unchanged; the caller must pair kind with a target of the type
     * that role's methods cast to.
     */
    public MultiTypeHandlerLibraryRoles(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Builds the target from kind alone; the byte parameter only tells this overload apart from
     * the (int, Object) one. Kind 18 gets an unset AtomicBoolean, and any unlisted kind (for
     * example 3) gets the empty HashSet that getEntries reads.
     */
    public MultiTypeHandlerLibraryRoles(int kind, byte unused) {
        this.kind = kind;
        switch (kind) {
            case 4:
                this.target = new Object();
                return;
            case 18:
                this.target = new AtomicBoolean(false);
                return;
            case 20: {
                TimeUnit timeUnit = TimeUnit.MINUTES;
                Intrinsics.g(timeUnit, "timeUnit");
                this.target = new P_2(fa.c_2.h);
                return;
            }
            case 21: {
                Looper mainLooper = Looper.getMainLooper();
                Handler handler;
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = H.b_2.a(mainLooper);
                } else {
                    // Before API 28 the async Handler constructor is hidden, so it is reached via reflection
                    try {
                        // Boolean.TRUE is the async flag of the hidden constructor; the null
                        // callback means messages go to the handler's own handleMessage.
                        handler = (Handler) Handler.class
                                .getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class)
                                .newInstance(mainLooper, null, Boolean.TRUE);
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                        // When reflection can't reach the constructor, a plain main-looper Handler
                        // is used instead, so construction still succeeds.
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                        handler = new Handler(mainLooper);
                    } catch (InvocationTargetException e) {
                        // An exception thrown inside the constructor itself is rethrown unwrapped
                        // if unchecked or an Error; a checked cause is wrapped in
                        // RuntimeException.
                        Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException) {
                            throw (RuntimeException) cause;
                        }
                        if (cause instanceof Error) {
                            throw (Error) cause;
                        }
                        throw new RuntimeException(cause);
                    }
                }
                this.target = handler;
                return;
            }
            default:
                this.target = new HashSet();
                return;
        }
    }

    /**
     * Kind 7: the target is the regex cache that getPattern reads, with a and b built from the
     * given capacity.
     */
    public MultiTypeHandlerLibraryRoles(int capacity) {
        this.kind = 7;
        F0.w_2 cache = new F0.w_2();
        cache.a = capacity;
        cache.b = new H8.a_2(cache, androidx.datastore.preferences.protobuf.o_2.g(capacity, 4, 3, 1));
        this.target = cache;
    }

    public MultiTypeHandlerLibraryRoles(ChatNavigationHelper chatNavigationHelper) {
        this.kind = 10;
        this.target = new MultiTypeDelegate(9, chatNavigationHelper);
    }

    /**
     * Kind 12: chooses one of five implementations for the window and view by SDK level, testing
     * the newest first. For example, an API 31 device fails the 35 test, passes the 30 test and
     * gets y0_2.
     */
    public MultiTypeHandlerLibraryRoles(Window window, View view) {
        this.kind = 12;
        MultiTypeDelegate multiTypeDelegate = new MultiTypeDelegate(view);
        if (Build.VERSION.SDK_INT >= 35) {
            this.target = new z0_2(window, multiTypeDelegate);
            return;
        }
        if (Build.VERSION.SDK_INT >= 30) {
            this.target = new y0_2(window, multiTypeDelegate);
            return;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            this.target = new x0_2(window, multiTypeDelegate);
        } else if (Build.VERSION.SDK_INT >= 23) {
            this.target = new w0_2(window, multiTypeDelegate);
        } else {
            this.target = new v0_2(window, multiTypeDelegate);
        }
    }

    /**
     * Kind 29: name is ignored; the owner is kept so that o() can reach its controller.
     */
    public MultiTypeHandlerLibraryRoles(k6.k_2 owner, String name) {
        this.kind = 29;
        this.target = owner;
    }

    /**
     * Kind 24: the function is kept for the default branch of h(), which invokes it with each
     * result.
     */
    public MultiTypeHandlerLibraryRoles(Function1 function1) {
        this.kind = 24;
        this.target = (j_2) function1;
    }

    public static r_2 fromConfig(l6_2 config) {
        new S7.k_2(20);
        config.getClass();
        new HashMap<>();
        throw null;
    }

    /**
     * Records the tapped sticker in the panel's recents with the current time, then forwards the
     * click. The two steps are skipped separately when their object is null, so recents still
     * update when no listener is set.
     */
    @Override
    public void a(View view, Sticker sticker, boolean flag) {
        B_2 panel = (B_2) this.target;
        com.aghajari.emojiview.sticker.c_2 recents = panel.z;
        if (recents != null) {
            com.aghajari.emojiview.sticker.b_2 store = recents.b;
            store.getClass();
            store.a(sticker, System.currentTimeMillis());
        }
        SocketListener listener = panel.D;
        if (listener != null) {
            listener.a(view, sticker, flag);
        }
    }

    @Override
    public void g(Object obj) {
        ((l_2) this.target).getClass();
    }

    @Override
    public void m(Object obj) {
        ((l_2) this.target).getClass();
    }

    @Override
    public void n(Object obj) {
        ((l_2) this.target).getClass();
    }

    /**
     * A long click is consumed only if the panel's listener returns true; with no listener it
     * returns false.
     */
    @Override
    public boolean k(View view, Sticker sticker, boolean flag) {
        SocketListener listener = ((B_2) this.target).D;
        if (listener != null) {
            return listener.k(view, sticker, flag);
        }
        return false;
    }

    /**
     * Kind 19 delivers an IntentSender result to the fragment that started it; every other kind
     * passes the result to the stored function.
     */
    @Override
    public void h(Object obj) {
        switch (this.kind) {
            case 19:
                ActivityResult result = (ActivityResult) obj;
                FragmentManager manager = (FragmentManager) this.target;
                // pollFirst takes the oldest pending launch record, so results are matched to
                // launches in the order they were started; an empty queue logs and drops the
                // result.
                S_2 launched = (S_2) manager.G.pollFirst();
                if (launched == null) {
                    Log.w("FragmentManager", "No IntentSenders were started for " + this);
                    return;
                }
                String who = launched.a;
                int requestCode = launched.b;
                // The fragment is looked up by its saved who string and may already be gone, in
                // which case the result is logged and dropped.
                Fragment fragment = manager.c.d(who);
                if (fragment == null) {
                    Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment " + who);
                    return;
                }
                // Passes the request code saved at launch together with the result's code and
                // data.
                fragment.C(requestCode, result.a, result.b);
                return;
            default:
                // Reached by any kind other than 19, so the target must be the function stored by
                // the Function1 constructor.
                Intrinsics.f(((Function1) (j_2) this.target).b(obj), "invoke(...)");
                return;
        }
    }

    @Override
    public void i(M0.k_2 loadable, long elapsedMs, long durationMs, boolean released) {
    }

    @Override
    public void s(M0.k_2 loadable, long elapsedMs, int retryCount) {
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Forwards the click as a menu selection with feature id 0 and returns whether it was
        // handled.
        return ((BaseMessageHolder) this.target).b.onMenuItemSelected(0, item);
    }

    /**
     * Null settings log a warning and return Tasks.e(null), so nothing is sent at crash time.
     * Otherwise it returns Tasks.f over two tasks, one from the controller and one from its m
     * field.
     */
    @Override
    public Task o(Object obj) {
        s6.a_2 settings = (s6.a_2) obj;
        CrashlyticsController controller = ((k6.k_2) this.target).e;
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null);
            return Tasks.e(null);
        }
        return Tasks.f(Arrays.asList(new Task[]{CrashlyticsController.a(controller), controller.m.z(controller.e.a, null)}));
    }

    /**
     * The getClass calls throw NullPointerException if launcherCallback or its b field is null;
     * otherwise the result is always D0.g.d.
     */
    public D0.g defaultFor(LauncherCallback launcherCallback) {
        launcherCallback.b.getClass();
        launcherCallback.b.getClass();
        return D0.g.d;
    }

    /**
     * Sorts the stored list in place, so the target's order changes, then maps every entry and
     * keeps the first limit results. With 5 entries, limit 3 returns three and limit 10 returns
     * all five; a negative limit makes subList throw IndexOutOfBoundsException.
     */
    public List sortedResults(int limit, i8.b_2 mapper) {
        ArrayList results = new ArrayList();
        ArrayList entries = (ArrayList) this.target;
        Collections.sort(entries);
        int size = entries.size();
        for (int index = 0; index < size; index++) {
            i8.a_2 entry = (i8.a_2) entries.get(index);
            results.add(mapper.a(entry.a, entry.b));
        }
        return results.subList(0, Math.min(limit, results.size()));
    }

    /**
     * Builds a new ChatRetryLambda from the holder's context on every call; nothing is cached
     * here.
     */
    @Override
    public Object get() {
        Context context = (Context) ((ServiceHolder) this.target).a;
        return new ChatRetryLambda(context);
    }

    /**
     * A miss compiles the pattern outside the lock and stores it with m, so two threads may both
     * compile the same regex. An invalid regex throws PatternSyntaxException before anything is
     * cached.
     */
    public Pattern getPattern(String regex) {
        F0.w_2 cache = (F0.w_2) this.target;
        Object cached;
        synchronized (cache) {
            cached = ((H8.a_2) cache.b).get(regex);
        }
        Pattern pattern = (Pattern) cached;
        if (pattern == null) {
            Pattern compiled = Pattern.compile(regex);
            ((F0.w_2) this.target).m(regex, compiled);
            return compiled;
        }
        return pattern;
    }

    /**
     * Returns a read-only view rather than a copy, so later changes to the set show through it;
     * the lock covers only making the view.
     */
    public Set getEntries() {
        synchronized (((HashSet) this.target)) {
            return Collections.unmodifiableSet((HashSet) this.target);
        }
    }

    /**
     * If preInfo and postInfo differ, for example (10,20) to (10,50), g is given both positions to
     * schedule a move. A null preInfo or an unchanged position takes the fade-in branch instead.
     */
    public void onItemAppeared(ViewHolder holder, E3.a_2 preInfo, E3.a_2 postInfo) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        recyclerView.getClass();
        holder.t(false);
        m_2 animator = (m_2) recyclerView.l0;
        boolean scheduled;
        animate: {
            if (preInfo != null) {
                animator.getClass();
                int fromLeft = preInfo.a;
                int toLeft = postInfo.a;
                if (fromLeft != toLeft || preInfo.b != postInfo.b) {
                    scheduled = animator.g(holder, fromLeft, preInfo.b, toLeft, postInfo.b);
                    break animate;
                }
            }
            // No movement: fade the item in as an addition
            animator.l(holder);
            // The item starts fully transparent and is queued in the animator's i list.
            holder.a.setAlpha(0.0F);
            animator.i.add(holder);
            scheduled = true;
        }
        // U() is called only when the animator scheduled work; a false result from g skips it.
        if (scheduled) {
            recyclerView.U();
        }
    }

    /**
     * Detaches the holder from the recycler before animating. A null postInfo uses the view's
     * current left and top as the destination; for example, preInfo top 100 with the view now at
     * top 40 counts as a move.
     */
    public void onItemDisappeared(ViewHolder holder, E3.a_2 preInfo, E3.a_2 postInfo) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        recyclerView.c.l(holder);
        recyclerView.f(holder);
        holder.t(false);
        m_2 animator = (m_2) recyclerView.l0;
        animator.getClass();
        int fromLeft = preInfo.a;
        int fromTop = preInfo.b;
        View itemView = holder.a;
        int toLeft = postInfo == null ? itemView.getLeft() : postInfo.a;
        int toTop = postInfo == null ? itemView.getTop() : postInfo.b;
        boolean scheduled;
        // When holder.m() is true or the position is unchanged, the item goes to the animator's h
        // list rather than moving.
        if (!holder.m() && (fromLeft != toLeft || fromTop != toTop)) {
            // The view is laid out at its destination before g receives both positions.
            itemView.layout(toLeft, toTop, itemView.getWidth() + toLeft, itemView.getHeight() + toTop);
            scheduled = animator.g(holder, fromLeft, fromTop, toLeft, toTop);
        } else {
            animator.l(holder);
            animator.h.add(holder);
            scheduled = true;
        }
        if (scheduled) {
            recyclerView.U();
        }
    }

    /**
     * Maps each rectangle by mapping its four corners and keeping entry.b, and returns a new kind
     * 28 instance; the stored list is left untouched. For example, a 90° rotation (x,y)→(-y,x) of
     * (0,0,10,5) gives corners (0,0), (0,10), (-5,10) and (-5,0), hence bounds (-5,0,0,10).
     */
    public MultiTypeHandlerLibraryRoles transform(i8.b_2 mapper) {
        ArrayList transformed = new ArrayList();
        ArrayList entries = (ArrayList) this.target;
        int size = entries.size();
        for (int index = 0; index < size; index++) {
            i8.a_2 entry = (i8.a_2) entries.get(index);
            entry.getClass();
            // Bounding box of the four mapped corners
            RectF bounds = new RectF(Float.MAX_VALUE, Float.MAX_VALUE, -3.4028235E38f, -3.4028235E38f);
            PointF corner = new PointF();
            RectF rect = entry.a;
            corner.set(rect.left, rect.top);
            PointF topLeft = mapper.b(corner);
            i8.a_2.a(bounds, topLeft);
            topLeft.set(rect.right, rect.top);
            PointF topRight = mapper.b(topLeft);
            i8.a_2.a(bounds, topRight);
            topRight.set(rect.right, rect.bottom);
            PointF bottomRight = mapper.b(topRight);
            i8.a_2.a(bounds, bottomRight);
            bottomRight.set(rect.left, rect.bottom);
            i8.a_2.a(bounds, mapper.b(bottomRight));
            transformed.add(new i8.a_2(bounds, entry.b));
        }
        return new MultiTypeHandlerLibraryRoles(28, transformed);
    }

    /**
     * Runs only when prefs.T passes for the current time: it sets the H flag, then starts a
     * session only if the process importance is 100, the foreground level. The start time is read
     * again from the clock.
     */
    public void checkForeground() {
        n1_2 service = (n1_2) this.target;
        service.J();
        ReferrerClient client = (ReferrerClient) service.a;
        Z_2 prefs = client.A;
        ReferrerClient.j(prefs);
        I4.a_2 clock = client.G;
        clock.getClass();
        if (prefs.T(System.currentTimeMillis())) {
            Z_2 currentPrefs = client.A;
            ReferrerClient.j(currentPrefs);
            currentPrefs.H.b(true);
            ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(info);
            if (info.importance == 100) {
                ReferrerLogger logger = client.B;
                ReferrerClient.l(logger);
                logger.J.b("Detected application was in foreground");
                clock.getClass();
                startSession(System.currentTimeMillis());
            }
        }
    }

    /**
     * Every load error is passed to the delegate's clock, and the same M0.n_2.z is returned
     * whatever the error count.
     */
    @Override
    public M0.h_2 v(M0.k_2 loadable, IOException iOException, int errorCount) {
        ((FrameClock) ((MultiTypeDelegate) this.target).b).v(iOException);
        return M0.n_2.z;
    }

    /**
     * Reads ClockLock.c under ClockLock.b's lock. While it is false, the delegate gets an
     * IOException wrapping ConcurrentModificationException and I() is skipped.
     */
    @Override
    public void u(M0.k_2 loadable, long elapsedMs, long durationMs) {
        MultiTypeDelegate delegate = (MultiTypeDelegate) this.target;
        boolean initialized;
        synchronized (ClockLock.b) {
            initialized = ClockLock.c;
        }
        if (!initialized) {
            IOException error = new IOException(new ConcurrentModificationException());
            ((FrameClock) delegate.b).v(error);
            return;
        }
        delegate.I();
    }

    /**
     * Always records timeMillis in L, then starts a session if H is set. H may have just been set
     * by the T check or left set by an earlier call such as checkForeground.
     */
    public void updateSession(long timeMillis) {
        n1_2 service = (n1_2) this.target;
        service.J();
        service.N();
        ReferrerClient client = (ReferrerClient) service.a;
        Z_2 prefs = client.A;
        ReferrerClient.j(prefs);
        if (prefs.T(timeMillis)) {
            ReferrerClient.j(prefs);
            prefs.H.b(true);
            client.q().O();
        }
        ReferrerClient.j(prefs);
        prefs.L.h(timeMillis);
        if (prefs.H.a()) {
            startSession(timeMillis);
        }
    }

    /**
     * Does nothing unless client.b() is true. The session id is whole seconds, so 90_500 ms gives
     * 90, and it is logged as the _sid property, sent in the _s event and stored in M.
     */
    public void startSession(long timeMillis) {
        n1_2 service = (n1_2) this.target;
        service.J();
        ReferrerClient client = (ReferrerClient) service.a;
        if (client.b()) {
            Z_2 prefs = client.A;
            ReferrerClient.j(prefs);
            prefs.L.h(timeMillis);
            client.G.getClass();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            ReferrerLogger logger = client.B;
            ReferrerClient.l(logger);
            logger.J.c(elapsedRealtime, "Session started, time");
            long sessionId = timeMillis / 1000L;
            Long boxedSessionId = sessionId;
            L0_2 events = client.I;
            ReferrerClient.k(events);
            events.U(timeMillis, boxedSessionId, "auto", "_sid");
            ReferrerClient.j(prefs);
            prefs.M.h(sessionId);
            // Clearing H stops updateSession from starting another session until something sets
            // the flag again.
            prefs.H.b(false);
            Bundle bundle = new Bundle();
            bundle.putLong("_sid", sessionId);
            ReferrerClient.k(events);
            events.R(timeMillis, bundle, "auto", "_s");
            String referrer = prefs.R.A();
            // A _ssr event is sent only when the stored referrer string isn't empty.
            if (!TextUtils.isEmpty(referrer)) {
                Bundle referrerBundle = new Bundle();
                referrerBundle.putString("_ffr", referrer);
                ReferrerClient.k(events);
                events.R(timeMillis, referrerBundle, "auto", "_ssr");
            }
        }
    }
}
