/*
 * Runs one short step chosen by a switch on kind, with each branch casting the stored target to
 * its own type. The steps are: resetting a duration counter at a threshold, invalidating or
 * cancelling a view or drawable, recreating an activity through a path that depends on the API
 * level, counting down a lock-guarded counter, building an emoji map and alternation regex,
 * writing a string queue to preferences, releasing a video surface, and replaying a stored result
 * to listeners. Both fields are final, so posting the same instance twice repeats the same step.
 * The branches share no state; the local index is read only by kind 14.
 */
package app.audio.player;

import app.ui.handlers.ChatActionHandler;
import app.ui.handlers.EditProfileTask;
import app.ui.handlers.TransactionsToggleAction;

import app.chat.adapter.BaseHeaderAdapter;
import app.chat.adapter.CommentAdapter;
import app.chat.adapter.MessageAdapter;
import app.chat.adapter.TransactionsAdapter;
import app.chat.adapter.UserPagingAdapter;

import app.chat.ui2.NotificationToggleAction;
import app.chat.ui2.RefreshAction;

import app.cache.CacheFileManager;
import app.ui.dialog.BaseDialog;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.Surface;
import android.view.View;

import androidx.media3.ui.PlayerView;
import androidx.viewpager2.widget.ViewPager2;

import com.aghajari.emojiview.view.AXEmojiPopupLayout;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.t0_2;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.jalriren.chat.dating.massenger.view.AvatarActivity;
import com.jalriren.chat.dating.massenger.view.MainActivity;
import com.jalriren.chat.dating.massenger.view.SetPasscodeActivity;

import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * Runs one small action picked by kind against target. Each kind casts target to a fixed type, so
 * a mismatched pair throws ClassCastException; any kind outside 0 to 28 falls to the default
 * branch.
 *
 * The library roles that R8 merged into ActionRunnable, moved here unchanged from it: kinds 0-4, 13-26,
 * 28 and the default (ExoPlayer/media3 surfaces and listeners, androidx.core's activity recreator,
 * AXEmoji's emoji index, Material's side sheet and search controllers, Firebase messaging, rlottie,
 * Lottie's task results). They name those libraries' private internals, so this class can't compile;
 * the app's own kinds stay in ActionRunnable.
 */
public final class ActionRunnableLibraryRoles implements Runnable {
    /**
     * Besides values below 0 or above 28, the unlisted kinds 5 to 12 and 27 also reach the default
     * branch and cast target to U2.c_2.
     */
    public final int kind;
    /**
     * Held as Object so one class serves every branch; only kind 17 checks it for null, and every
     * other branch fails on a null target.
     */
    public final Object target;

    public ActionRunnableLibraryRoles(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        // Starts at 0 and is advanced only by kind 14's loop that builds the pattern.
        int index = 0;
        Object target = this.target;
        switch (kind) {
            case 0:
                ChangeNameCoroutine changeNameCoroutine = (ChangeNameCoroutine) target;
                // Acts only at 300000 or more. There it sets the listener's resetRequested flag
                // and zeroes the counter, so the next threshold counts from scratch. For example,
                // 299999 leaves both untouched, while 300000 sets the flag and resets the counter
                // to 0.
                if (changeNameCoroutine.accumulatedDuration >= 300000) {
                    ((SendErrorLambda) changeNameCoroutine.listener.a).resetRequested = true;
                    changeNameCoroutine.accumulatedDuration = 0L;
                    return;
                }
                return;
            case 1:
                ((A1.f_2) target).d(false);
                return;
            case 2:
                ((A1.u_2) target).s();
                return;
            case 3:
                ((PlayerView) target).invalidate();
                return;
            case 4:
                Activity activity = (Activity) target;
                // A finishing activity is left alone rather than restarted.
                if (activity.isFinishing()) {
                    return;
                }
                Handler handler = D.f_2.g;
                Method method = D.f_2.f;
                int sdkInt = Build.VERSION.SDK_INT;
                // From API 28, recreate() is called directly and none of the reflected members is
                // read.
                if (sdkInt >= 28) {
                    activity.recreate();
                    return;
                }
                // On API 26 and 27 the path below needs the reflected method, so a null method
                // falls back to recreate().
                if ((sdkInt == 26 || sdkInt == 27) && method == null) {
                    activity.recreate();
                    return;
                }
                // With neither D.f_2.e nor D.f_2.d set, the reflective path is skipped.
                if (D.f_2.e == null && D.f_2.d == null) {
                    activity.recreate();
                    return;
                }
                try {
                    // The token and the thread are read reflectively from the activity; if either
                    // is null, control drops through to the plain recreate at the end.
                    Object token = D.f_2.c.get(activity);
                    if (token != null) {
                        Object thread = D.f_2.b.get(activity);
                        if (thread != null) {
                            Application application = activity.getApplication();
                            final D.e_2 callbacks = new D.e_2(activity);
                            // The callbacks are registered before anything is posted or
                            // relaunched, so they are in place for the relaunch that follows.
                            application.registerActivityLifecycleCallbacks(callbacks);
                            handler.post(new BaseDialog(callbacks, 5, token));
                            try {
                                int relaunch = 0;
                                // relaunch is 1 only on API 26 and 27; other levels below 28 call
                                // recreate() while the callbacks stay registered.
                                if (sdkInt == 26 || sdkInt == 27) {
                                    relaunch = 1;
                                }
                                if (relaunch != 0) {
                                    // API 26/27: relaunch through the reflected method
                                    Integer num = 0;
                                    // If this reflective call throws, the finally block still
                                    // posts, and then the outer catch ends in a plain recreate, so
                                    // the activity is restarted either way.
                                    method.invoke(thread, token, null, null, num, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                } else {
                                    activity.recreate();
                                }
                                return;
                            } finally {
                                // Posted on every exit from the try, whether it returns or throws,
                                // so the kind 5 post above is always paired with this kind 6 post
                                // carrying the same callbacks.
                                handler.post(new BaseDialog(application, 6, callbacks));
                            }
                        }
                    }
                } catch (Throwable unused) {
                    // fall back to a plain recreate
                }
                // Reached when the token or thread was null, or when any reflective step threw.
                activity.recreate();
                return;
            case 13:
                F0.g callback = (F0.g) target;
                // All of this runs under the lock held in callback.a. When m is set, nothing
                // changes. Otherwise l is decremented, and a() runs only when l reaches exactly 0.
                // For example, l=2 becomes 1 and returns; the next run makes it 0 and calls a(); a
                // third run makes it -1 and reports an IllegalStateException through b.
                synchronized (callback.a) {
                    if (callback.m) {
                        return;
                    }
                    long count = callback.l - 1;
                    callback.l = count;
                    if (count > 0) {
                        return;
                    }
                    if (count < 0) {
                        callback.b(new IllegalStateException());
                        return;
                    } else {
                        callback.a();
                        return;
                    }
                }
            case 14:
                G2.a_2 emojiManager = (G2.a_2) target;
                // 4000 and 16000 are only initial capacities; the list and the builder grow past
                // them as needed.
                ArrayList arrayList = new ArrayList(4000);
                I2.b_2[] categories = emojiManager.b;
                int length = categories.length;
                int categoryIndex = 0;
                while (categoryIndex < length) {
                    // Each emoji and each of its variants goes into the map under its string and
                    // onto the key list. A repeated string overwrites its map entry but stays
                    // twice in the list, and so appears twice in the regex.
                    for (I2.a_2 emoji : emojiManager.b[categoryIndex].a()) {
                        String key = emoji.a;
                        ArrayList variants = emoji.a();
                        Map map = emojiManager.a;
                        map.put(key, emoji);
                        arrayList.add(key);
                        int variantIndex = 0;
                        while (variantIndex < variants.size()) {
                            I2.a_2 variant = (I2.a_2) variants.get(variantIndex);
                            String variantKey = variant.a;
                            map.put(variantKey, variant);
                            arrayList.add(variantKey);
                            variantIndex++;
                        }
                    }
                    categoryIndex++;
                }
                // Checked only after every category has been walked, so one non-empty category
                // anywhere is enough.
                if (arrayList.isEmpty()) {
                    throw new IllegalArgumentException("Your EmojiProvider must at least have one category with at least one emoji.");
                }
                // Java's regex tries alternatives from left to right, so where one key is a prefix
                // of another, the order set by G2.a_2.k decides which of them matches.
                Collections.sort(arrayList, G2.a_2.k);
                StringBuilder patternBuilder = new StringBuilder(16000);
                int size = arrayList.size();
                while (index < size) {
                    // Pattern.quote makes each key literal, so characters such as '*' or '#'
                    // inside an emoji sequence are not read as regex syntax. For example, keys x
                    // and y give the text \Qx\E|\Qy\E|.
                    patternBuilder.append(Pattern.quote((String) arrayList.get(index)));
                    patternBuilder.append('|');
                    index++;
                }
                // Removes the trailing '|'. The emptiness check above guarantees at least one key,
                // so the builder is never empty at this point.
                String regex = patternBuilder.deleteCharAt(patternBuilder.length() - 1).toString();
                emojiManager.c = Pattern.compile(regex);
                Pattern.compile("(" + regex + ")+");
                return;
            case 15:
                ((ga.h_2) target).cancel();
                return;
            case 16:
                A4.k_2 tracker = (A4.k_2) target;
                tracker.c = false;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) tracker.b;
                V.d dragHelper = sideSheetBehavior.i;
                if (dragHelper != null && dragHelper.g()) {
                    tracker.b(tracker.d);
                    return;
                } else {
                    if (sideSheetBehavior.h == 2) {
                        sideSheetBehavior.x(tracker.d);
                        return;
                    }
                    return;
                }
            case 17:
                Drawable drawable = (L2.d) target;
                if (drawable != null) {
                    drawable.invalidateSelf();
                    return;
                }
                return;
            case 18:
                x3.b_2 preferencesQueue = (x3.b_2) target;
                // The queue itself is the lock, so the queue cannot change while it is being
                // joined. Every item, the last one included, is followed by the separator z; for
                // example, "a" and "b" with "," are stored as "a,b,". commit() writes the result
                // synchronously.
                synchronized (((ArrayDeque) preferencesQueue.A)) {
                    SharedPreferences.Editor edit = ((SharedPreferences) preferencesQueue.b).edit();
                    String key = (String) preferencesQueue.c;
                    StringBuilder queueBuilder = new StringBuilder();
                    Iterator items = ((ArrayDeque) preferencesQueue.A).iterator();
                    while (items.hasNext()) {
                        queueBuilder.append((String) items.next());
                        queueBuilder.append((String) preferencesQueue.z);
                    }
                    edit.putString(key, queueBuilder.toString()).commit();
                }
                return;
            case 19:
                L6.F_2 request = (L6.F_2) target;
                StringBuilder message = new StringBuilder("Service took too long to process intent: ");
                Intent intent = request.a;
                message.append(intent.getAction());
                message.append(" finishing.");
                Log.w("FirebaseMessaging", message.toString());
                request.b.d(null);
                return;
            case 20:
                M5.c_2 searchSuggestionController = (M5.c_2) target;
                searchSuggestionController.t(true);
                return;
            case 21:
                M5.h_2 searchFieldController = (M5.h_2) target;
                // The popup state is read once and used both for t() and for m, so the two always
                // agree.
                boolean isPopupShowing = searchFieldController.h.isPopupShowing();
                searchFieldController.t(isPopupShowing);
                searchFieldController.m = isPopupShowing;
                return;
            case 22:
                ((TextInputLayout) target).z.requestLayout();
                return;
            case 23:
                ((O0.c_2) target).g.j();
                return;
            case 24:
                ((O0.s_2) target).k--;
                return;
            case 25:
                P0.k_2 videoSurfaceHolder = (P0.k_2) target;
                Surface surface = videoSurfaceHolder.D;
                // While a surface exists, each listener's a.n0(null) is called before anything is
                // released. Both fields are then set to null, so running this again releases
                // nothing.
                if (surface != null) {
                    Iterator holders = ((CopyOnWriteArrayList) videoSurfaceHolder.a).iterator();
                    while (holders.hasNext()) {
                        y0.x_2 exoHolder = (y0.x_2) holders.next();
                        exoHolder.a.n0(null);
                    }
                }
                SurfaceTexture surfaceTexture = videoSurfaceHolder.C;
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                videoSurfaceHolder.C = null;
                videoSurfaceHolder.D = null;
                return;
            case 26:
                ((P2.c_2) target).invalidate();
                return;
            case 28:
                com.aghajari.rlottie.c_2 lottieDrawable = (com.aghajari.rlottie.c_2) target;
                // When Z is set, it is cleared and the drawable restarts; otherwise the drawable
                // invalidates only while it has a callback attached.
                if (lottieDrawable.Z) {
                    lottieDrawable.Z = false;
                    lottieDrawable.start();
                    return;
                } else {
                    if (lottieDrawable.getCallback() != null) {
                        lottieDrawable.invalidateSelf();
                        return;
                    }
                    return;
                }
            default:
                U2.c_2 resultTask = (U2.c_2) target;
                S2.b_2 taskResult = resultTask.d;
                if (taskResult != null) {
                    Object value = taskResult.a;
                    if (value != null) {
                        synchronized (resultTask) {
                            // The listeners are copied under the object's lock, so a listener that
                            // adds or removes listeners inside onResult does not disturb this
                            // loop.
                            Iterator listeners = new ArrayList(resultTask.a).iterator();
                            while (listeners.hasNext()) {
                                ((U2.a_2) listeners.next()).onResult(value);
                            }
                        }
                        return;
                    }
                    // An error is passed to c only when there is no value; a result with neither a
                    // value nor an error does nothing.
                    Throwable error = taskResult.b;
                    if (error != null) {
                        resultTask.c(error);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
