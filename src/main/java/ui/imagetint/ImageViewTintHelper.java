/*
 * An ImageView-backed instance copies AppCompat tint attributes onto the view in
 * initFromAttributes and reapplies a tint after each setImageResourceCompat through
 * applyImageTint. getInstance builds one process-wide instance around the application context and
 * a one-thread scheduled executor; enqueue hands requests to the DefaultFetcherFactory kept in
 * handler. The no-argument instance uses view only as a lock, so acquireLooper and releaseLooper
 * share one playback HandlerThread among callers and stop it when the count returns to zero. Each
 * method casts the fields to what its own constructor stored, so calling it on another kind of
 * instance throws ClassCastException.
 */
package ui.imagetint;

import viewcompat.ViewCompatHolder;

import app.core.DrawableLoader;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import androidx.lifecycle.Y_2;

import tint.ContactSaveEvent;

import threading.ThreadTask;

import media.MediaLog;

import tasks.Task;

import res.StyleableAttrs;

import drawables.BaseHeaderAdapter;
import drawables.MessageListUpdate;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

// Shared holder: tints an ImageView, hands out a ref-counted playback looper and queues messenger IPC requests.
// The untyped fields hold different objects depending on which constructor was used.
public final class ImageViewTintHelper {
    /**
     * Holds the executor in the singleton, the playback thread's Looper in the no-argument
     * instance, and the ContactSaveEvent tint that applyImageTint falls back to in the ImageView
     * instance.
     */
    public Object looper;
    public static ImageViewTintHelper instance;
    public final Object view;
    /**
     * Holds a DefaultFetcherFactory in the singleton, a HandlerThread in the no-argument instance,
     * and a reusable scratch ContactSaveEvent that applyImageTint creates on demand.
     */
    public Object handler;
    /**
     * Counts acquireLooper calls not yet matched by releaseLooper; the singleton constructor
     * starts it at 1.
     */
    public int refCount;

    /**
     * Keeps the application context rather than the given one, so the long-lived instance holds no
     * reference to the caller's context.
     */
    public ImageViewTintHelper(Context context, ScheduledExecutorService executor) {
        handler = new DefaultFetcherFactory(this);
        refCount = 1;
        looper = executor;
        view = context.getApplicationContext();
    }

    /**
     * Only the first call creates the instance; contexts passed on later calls are ignored.
     */
    public static synchronized ImageViewTintHelper getInstance(Context context) {
        if (instance == null) {
            instance = new ImageViewTintHelper(
                    context,
                    Executors.unconfigurableScheduledExecutorService(
                            Executors.newScheduledThreadPool(1,
                                    new ThreadTask("MessengerIpcClient", 0))));
        }
        return instance;
    }

    public void applyImageTint() {
        ImageView imageView = (ImageView) view;
        Drawable drawable = imageView.getDrawable();
        if (drawable != null) {
            BaseHeaderAdapter.fixDrawable(drawable);
        }
        if (drawable != null) {
            int sdk = Build.VERSION.SDK_INT;
            // This is true only on API 21. There the view's own tint list and mode are copied into
            // the scratch object and applied by hand.
            if (sdk <= 21 && sdk == 21) {
                if (handler == null) {
                    handler = new ContactSaveEvent(0);
                }

                // Cleared on every call so that a tint read on an earlier call does not carry over
                // when the view has none now.
                ContactSaveEvent tempTint = (ContactSaveEvent) handler;
                tempTint.tintList = null;
                tempTint.hasTintList = false;
                tempTint.tintMode = null;
                tempTint.hasTintMode = false;
                ColorStateList tintList = imageView.getImageTintList();
                if (tintList != null) {
                    tempTint.hasTintList = true;
                    tempTint.tintList = tintList;
                }

                PorterDuff.Mode tintMode = imageView.getImageTintMode();
                if (tintMode != null) {
                    tempTint.hasTintMode = true;
                    tempTint.tintMode = tintMode;
                }

                // If the view has neither a tint list nor a mode, control falls through to the
                // tint held in looper, if there is one.
                if (tempTint.hasTintList || tempTint.hasTintMode) {
                    MessageListUpdate.tintDrawable(drawable, tempTint, imageView.getDrawableState());
                    return;
                }
            }

            ContactSaveEvent imageTint = (ContactSaveEvent) looper;
            if (imageTint != null) {
                MessageListUpdate.tintDrawable(drawable, imageTint, imageView.getDrawableState());
            }
        }
    }

    public void initFromAttributes(AttributeSet attributeSet, int defStyleAttr) {
        ImageView imageView = (ImageView) view;
        Context context = imageView.getContext();
        int[] attrs = StyleableAttrs.appCompatImageView;
        Y_2 y = Y_2.z(context, attributeSet, attrs, defStyleAttr);

        TypedArray attributes = (TypedArray) y.c;
        ViewCompatHolder.saveAttributeData(imageView, imageView.getContext(), attrs, attributeSet, (TypedArray) ((Y_2) y).c, defStyleAttr);

        try {
            Drawable drawable = imageView.getDrawable();
            if (drawable == null) {
                // Index 1 holds a drawable resource ID, and -1 means it is not set. A drawable
                // already on the view takes precedence over it.
                int resId = attributes.getResourceId(1, -1);
                if (resId != -1) {
                    drawable = DrawableLoader.getDrawable(imageView.getContext(), resId);
                    if (drawable != null) {
                        imageView.setImageDrawable(drawable);
                    }
                }
            }

            if (drawable != null) {
                BaseHeaderAdapter.fixDrawable(drawable);
            }
            if (attributes.hasValue(2)) {
                ColorStateList tintList = y.r(2);
                int sdk = Build.VERSION.SDK_INT;
                imageView.setImageTintList(tintList);
                // Only on API 21, and only when both a drawable and a tint list exist, the
                // drawable's state is synced to the view's before the drawable is set again.
                if (sdk == 21) {
                    Drawable current = imageView.getDrawable();
                    if (current != null && imageView.getImageTintList() != null) {
                        if (current.isStateful()) {
                            current.setState(imageView.getDrawableState());
                        }

                        imageView.setImageDrawable(current);
                    }
                }
            }

            if (attributes.hasValue(3)) {
                PorterDuff.Mode mode = BaseHeaderAdapter.parseTintMode(attributes.getInt(3, -1), null);
                int sdk = Build.VERSION.SDK_INT;
                imageView.setImageTintMode(mode);
                if (sdk == 21) {
                    Drawable current = imageView.getDrawable();
                    if (current != null && imageView.getImageTintList() != null) {
                        if (current.isStateful()) {
                            current.setState(imageView.getDrawableState());
                        }

                        imageView.setImageDrawable(current);
                    }
                }
            }
        } finally {
            y.B();
        }

    }

    public Looper acquireLooper() {
        synchronized (view) {
            // A null looper means no thread is running; at that point checkState requires the
            // count to be 0 and no thread to be stored.
            Looper looper = (Looper) this.looper;
            if (looper == null) {
                MediaLog.checkState(this.refCount == 0 && (HandlerThread) this.handler == null);
                HandlerThread handlerThread = new HandlerThread("ExoPlayer:Playback", -16);
                this.handler = handlerThread;
                // Started before getLooper, which waits until the thread has prepared its looper.
                handlerThread.start();
                this.looper = ((HandlerThread) this.handler).getLooper();
            }
            // Example: two acquires give refCount 2. The first release leaves the thread running;
            // the second quits it and clears handler and looper, so the next acquire starts a new
            // thread.
            this.refCount++;
            return (Looper) this.looper;
        }
    }

    public void releaseLooper() {
        synchronized (view) {
            MediaLog.checkState(this.refCount > 0);
            refCount--;
            if (this.refCount == 0) {
                HandlerThread handlerThread = (HandlerThread) handler;
                if (handlerThread != null) {
                    handlerThread.quit();
                    handler = null;
                    looper = null;
                }
            }
        }
    }

    public void setImageResourceCompat(int resId) {
        var imageView = (ImageView) view;
        // A resId of 0 clears the image instead of loading a resource.
        if (resId != 0) {
            var drawable = DrawableLoader.getDrawable(imageView.getContext(), resId);
            if (drawable != null) {
                BaseHeaderAdapter.fixDrawable(drawable);
            }

            imageView.setImageDrawable(drawable);
        } else {
            imageView.setImageDrawable(null);
        }

        this.applyImageTint();
    }

    public synchronized Task enqueue(ContactLoaded request) {
        if (Log.isLoggable("MessengerIpcClient", 3)) {
            Log.d("MessengerIpcClient", "Queueing ".concat(request.toString()));
        }

        // If the current factory refuses the request, a new factory replaces it in handler and
        // receives the request instead.
        if (!((DefaultFetcherFactory) handler).enqueue(request)) {
            DefaultFetcherFactory fetcherFactory = new DefaultFetcherFactory(this);
            this.handler = fetcherFactory;
            fetcherFactory.enqueue(request);
        }
        return request.taskSource.task;
    }

    /**
     * handler and looper start null; applyImageTint creates the scratch tint when it first needs
     * one.
     */
    public ImageViewTintHelper(ImageView imageView) {
        refCount = 0;
        this.view = imageView;
    }

    /**
     * view is a fresh Object used only as the lock for acquireLooper and releaseLooper.
     */
    public ImageViewTintHelper() {
        view = new Object();
        looper = null;
        handler = null;
        refCount = 0;
    }
}
