/*
 * Gathers unrelated interface roles into one class whose only per-instance state is kind. a() uses
 * kind to pick one measurement flag value, and the eight static constants hold one instance for
 * each kind from 8 to 15. encodeKey turns a packet into its text form, and b() records a clock
 * reading once under two nested locks. The vision pipeline entry points hand out the handle 1 and
 * return the same D_2.o().b() bytes whatever frames or bitmaps they are given.
 */
package app.avatar3.roles;

import G8.i_2;

import M0.k_2;

import Q0.A_2;
import Q0.o_2;
import Q0.s_2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.SystemClock;

import com.google.android.gms.internal.measurement.M3_2;
import com.google.android.gms.internal.measurement.O3_2;
import com.google.android.gms.internal.measurement.Z2_2;
import com.google.android.gms.internal.measurement.b3;
import com.google.android.gms.internal.measurement.r3_2;
import com.google.android.gms.internal.measurement.s3_2;
import com.google.android.gms.internal.measurement.t3_2;
import com.google.android.libraries.vision.visionkit.pipeline.D_2;
import com.jalriren.chat.dating.massenger.model.entity.User;
import com.jalriren.chat.dating.massenger.view.AvatarActivity;

import app.async.state.ComponentFactory;
import app.event.e_2;
import d5.u_2;
import d5.z_2;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import l1.g;

/**
 * The library roles R8 merged into app.avatar3.AvatarLauncher, moved here unchanged from it (under its name): play-services-measurement
 * flag reads (not served), the ML Kit vision pipeline's entry points (not served), socket.io packet keys,
 * ExoPlayer seek stubs and Firebase component glue (listed in not-in-build.txt: can't compile).
 *
 * One instance per kind value. Only a() and apply() depend on it; the rest are fixed returns or
 * no-ops shared by all instances.
 */
public final class AvatarLauncher implements K8.b_2, k_2, e_2, com.google.android.libraries.vision.visionkit.pipeline.alt.a_2, u_2, g, ComponentFactory, j3.g, z2.e_2 {
    public static final AvatarLauncher LONG_FLAG_A;
    public static final AvatarLauncher STRING_FLAG_A;
    public static final AvatarLauncher LONG_FLAG_B;
    public static final AvatarLauncher LONG_FLAG_C;
    public static final AvatarLauncher INT_FLAG_A;
    public static final AvatarLauncher STRING_FLAG_B;
    public static final AvatarLauncher BOOLEAN_FLAG_A;
    public static final AvatarLauncher BOOLEAN_FLAG_B;
    public static AvatarLauncher fallback;
    public static AvatarLauncher instance;
    public static AvatarLauncher pending;

    static {
        // Kinds 8 to 15 map one-to-one onto these constants; an instance built with any other kind
        // takes the default branch of a(), the same as 15.
        LONG_FLAG_A = new AvatarLauncher(8);
        STRING_FLAG_A = new AvatarLauncher(9);
        LONG_FLAG_B = new AvatarLauncher(10);
        LONG_FLAG_C = new AvatarLauncher(11);
        INT_FLAG_A = new AvatarLauncher(12);
        STRING_FLAG_B = new AvatarLauncher(13);
        BOOLEAN_FLAG_A = new AvatarLauncher(14);
        BOOLEAN_FLAG_B = new AvatarLauncher(15);
    }



    /**
     * Appends the type, then only the fields present: type 5 with e 1, namespace "/", id -1 and no
     * data gives "51-", while type 2 with namespace "/chat", id 12 and data "[1]" gives
     * "2/chat,12[1]".
     */
    public static String encodeKey(a9.d packet) {
        StringBuilder sb = new StringBuilder();
        sb.append(packet.a);
        int type = packet.a;
        if (5 == type || 6 == type) {
            sb.append(packet.e);
            sb.append("-");
        }
        String namespace = packet.c;
        // A namespace that is null, empty or exactly "/" is left out together with its comma.
        if (namespace != null && (namespace.length() != 0 && !"/".equals(packet.c))) {
            sb.append(packet.c);
            sb.append(",");
        }
        int id = packet.b;
        // A negative id is not written, so the data follows the namespace directly.
        if (id >= 0) {
            sb.append(id);
        }
        Object data = packet.d;
        if (data != null) {
            sb.append(data);
        }
        Logger logger = a9.c_2.a;
        // The check keeps the string concatenation from running unless FINE logging is on.
        if (logger.isLoggable(Level.FINE)) {
            logger.fine("encoded " + packet + " as " + sb);
        }
        return sb.toString();
    }

    /**
     * Each branch touches z_2.a and a flag holder before reading the flag for this kind; the
     * (Long) casts throw ClassCastException on another type, and kind 12 narrows to int by keeping
     * the low 32 bits, so 4294967297 becomes 1.
     */
    public final Object a() {
        switch (this.kind) {
            case 8: {
                List list = z_2.a;
                Z2_2.b.get();
                return (Long) b3.b.b();
            }
            case 9: {
                List list = z_2.a;
                Z2_2.b.get();
                return b3.M.b();
            }
            case 10: {
                List list = z_2.a;
                Z2_2.b.get();
                return (Long) b3.f.b();
            }
            case 11: {
                List list = z_2.a;
                Z2_2.b.get();
                return (Long) b3.p0.b();
            }
            case 12: {
                List list = z_2.a;
                Z2_2.b.get();
                return (int) ((Long) b3.u.b()).longValue();
            }
            case 13: {
                List list = z_2.a;
                Z2_2.b.get();
                return b3.k.b();
            }
            // Kind 14 reaches its flag set through a cast to s3_2 instead of a get() call, which
            // throws ClassCastException if another type is stored.
            case 14: {
                List list = z_2.a;
                s3_2 flagSet = (s3_2) r3_2.b.a.a;
                return t3_2.c.b();
            }
            default: {
                List list = z_2.a;
                M3_2.b.get();
                return O3_2.b.b();
            }
        }
    }

    public final Object apply(Object source) {
        // Only a cast: the same array comes back, and any input that is not a byte[] throws
        // ClassCastException.
        return (byte[]) source;
    }

    /**
     * The outer lock is held for the whole method, so two callers cannot both see c unset and both
     * store a time; after the first run every call returns at the check.
     */
    public final void b() {
        synchronized (N0.b_2.a) {
            final Object lock = N0.b_2.b;
            synchronized (lock) {
                if (N0.b_2.c) {
                    return;
                }
            }
            // the reading is taken outside the inner lock and stored only once
            long time = N0.b_2.a();
            synchronized (lock) {
                SystemClock.elapsedRealtime();
                N0.b_2.d = time;
                N0.b_2.c = true;
            }
        }
    }

    /**
     * Returns -1 whatever format is given.
     */
    public final long c(o_2 format) {
        return -1;
    }

    public final void close(long visionPipeline, long frameManager, long frameBufferReleaseCallback, long resultsCallback, long isolationCallback) {
    }

    /**
     * Builds a new s_2 with the same fixed value on every call.
     */
    public final A_2 d() {
        return new s_2(-9223372036854775807L);
    }

    public final Object e(i_2 obj) {
        return obj.e0;
    }

    public final boolean f() {
        return true;
    }

    public final void g() {
    }

    /**
     * Each call builds a new t3.c_2 and passes it the shared y3.e_2.d exception with a null second
     * argument.
     */
    public final Object get() {
        NullPointerException error = y3.e_2.d;
        t3.b_2 result = new t3.c_2();
        result.j(error, null);
        return result;
    }

    @Override
    public final Object create(x3.b_2 container) {
        // Looks up the i7.g component in the container and wraps it in a new o7.b_2.
        return new o7.b_2((i7.g) container.b(i7.g.class));
    }

    public final void i(long position) {
    }

    /**
     * Returns 1 without reading the model bytes or any callback handle, as the other initialize
     * methods below do for theirs.
     */
    public final long initialize(byte[] modelDataBytes, long verificationCallback, long inputFormatCallback, long inputFormatValidationCallback, long fallbackInputFormatCallback, long fallbackInputFormatValidationCallback) {
        return 1;
    }

    public final long initializeFrameBufferReleaseCallback(long handle) {
        return 1;
    }

    public final long initializeFrameManager() {
        return 1;
    }

    public final long initializeIsolationCallback() {
        return 1;
    }

    public final long initializeResultsCallback() {
        return 1;
    }

    public final void j() {
    }


    /**
     * Ignores the pipeline, frame and size arguments; the three process methods all return what
     * D_2.o().b() yields.
     */
    public final byte[] process(long visionPipeline, long poseFrameMaker, long focalLengthPixels, byte[] imageBytes, int width, int height, int rotation, int rowBytes) {
        return D_2.o().b();
    }

    public final byte[] processBitmap(long visionPipeline, long poseFrameMaker, Bitmap bitmap, int outputImageRowBytes, int rotation, int imageWidth, int imageHeight) {
        return D_2.o().b();
    }

    public final byte[] processYuvFrame(long visionPipeline, long poseFrameMaker, ByteBuffer yBuffer, ByteBuffer uBuffer, ByteBuffer vBuffer, int yRowStrideBytes, int yPixelStrideBytes, int uvRowStrideBytes, int uvPixelStrideBytes, int rotation, int cropBottom) {
        return D_2.o().b();
    }

    public final void shutdown() {
    }

    public final void start(long visionPipeline) {
    }

    /**
     * Reports true without acting on the pipeline handle.
     */
    public final boolean stop(long visionPipeline) {
        return true;
    }

    public final void waitUntilIdle(long visionPipeline) {
    }

    /**
     * Set once in the constructor and read only by a().
     */
    public final int kind;

    public AvatarLauncher(int i) {
        this.kind = i;
    }
}
