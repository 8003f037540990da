/*
 * Implements several callback interfaces on one object, built from a type code and a target object
 * given at construction. Each callback method casts the target to the kind it needs. Only d and k
 * branch on the type. The other methods use the target whatever the type is, so a target of the
 * wrong kind shows up as a ClassCastException on first use. The callbacks cover building one entry
 * per track group, matching a codec to a format, turning a time into an index, handling task
 * results, bridging a job to a future, handling a picker result, creating no-arg instances and
 * inserting content from an input method.
 */
package app.audio.player;

import app.recharge.RechargeBinding;
import app.recharge.RecyclerAdapter;

import app.chat.ui2.PhotoViewerFragment;
import app.chat.ui2.RechargeSheetFragment;

import app.profile.CharacterMapper;
import app.profile.ChatViewModel2;
import app.profile.ProfileViewModel2;

import app.setup.TaskRunner;

import app.work.FullscreenHelper;

import app.web.WebPageFragment;

import app.databinding.VideoEditorBinding;

import app.bralerex.NsfwLockFunction;

import O.u0_2;

import R9.V_2;
import R9.j0_2;

import T5.X;

import W4.f0_2;

import com.canhub.cropper.CropImageActivity;
import com.canhub.cropper.CropImageView;
import com.jalriren.chat.dating.massenger.model.entity.BankPayment;
import com.jalriren.chat.dating.massenger.view.AvatarActivity;
import com.jalriren.chat.dating.massenger.view.BlockUsersActivity;
import com.jalriren.chat.dating.massenger.view.CropPhotoActivity;
import com.jalriren.chat.dating.massenger.view.PhotoActivity;
import com.jalriren.chat.dating.massenger.view.ProfileActivity;
import com.jalriren.chat.dating.massenger.view.ProfileGroupActivity;
import com.jalriren.chat.dating.massenger.view.TransactionsActivity;
import com.jalriren.chat.dating.massenger.view.VideoActivity;
import com.jalriren.chat.dating.massenger.view.VideoEditorActivity;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatEditText;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ScheduledFuture;


/**
 * The library roles that R8 merged into CallbackDispatcher, moved here unchanged from it: media3's track
 * info factory (b), codec scoring (f) and seeker (j), Firebase messaging's task callbacks (d, types
 * 17-20), kotlinx-coroutines-guava's future resolver (e), the cropper's picker result (h), Gson's
 * object constructors (k, types 27/28) and androidx.core's commit-content listener (m). They name
 * internals these libraries keep private, so this class can't compile; no app code creates it
 * (CacheFileManager, itself a library copy, does for 27/28).
 */
public final class CallbackDispatcherLibraryRoles implements T1.j_2, Z2.x_2, ba.f_2, A1.C_2, t.i_2, F0.x_2, O.n_2, L0.n_2, h5.c_2, h5.e_2, h5.d, Q0.g, X6.o_2, c.b_2 {
    /**
     * Read only by d and k; the other callbacks ignore it.
     */
    public final int type;
    /**
     * Stored without a type check. Each callback casts it, so the caller must pair each type with
     * the matching target.
     */
    public final Object target;

    public CallbackDispatcherLibraryRoles(int type, Object task) {
        this.type = type;
        this.target = task;
    }

    /**
     * Adds one L0.g per index from 0 up to trackGroupArray.a. Each entry gets the same trackNumber
     * and config and the i-th value of maxDecoderInit, so that array needs at least a elements.
     * With a = 3, entries get indexes 0, 1 and 2.
     */
    @Override
    public final X b(int trackNumber, o0.Q_2 trackGroupArray, int[] maxDecoderInit) {
        L0.j_2 trackConfig = (L0.j_2) this.target;
        T5.E_2 builder = T5.H_2.k();
        for (int i = 0; i < trackGroupArray.a; i++) {
            builder.a(new L0.g(trackNumber, trackGroupArray, i, trackConfig, maxDecoderInit[i]));
        }
        return builder.g();
    }

    /**
     * Type 20 builds a CharacterMapper and hands it on inside a type-22 CallbackDispatcher. Types
     * 17 to 19 act on their own targets. Any other type returns without doing anything.
     */
    @Override
    public final void d(h5.o_2 result) {
        switch (this.type) {
            case 20:
                ChatViewModel2 viewModel = (ChatViewModel2) this.target;
                H9.k_2.g(result, "task");
                CharacterMapper characterMapper = new CharacterMapper(viewModel, 0, result);
                Object obj = F6.d.m;
                ((F6.d) Z5.f_2.c().b(F6.e_2.class)).d().a(new CallbackDispatcher(22, characterMapper));
                return;
            case 17:
                L6.D_2.b((Intent) this.target);
                return;
            case 18:
                ((L6.F_2) this.target).b.d(null);
                return;
            // cancel(false) leaves a task that is already running uninterrupted.
            case 19:
                ((ScheduledFuture) this.target).cancel(false);
                return;
        }
    }

    /**
     * Registers a handler on the job that carries the completer, so the outcome reaches the
     * completer only through that handler. The returned string is a fixed label, not the job's
     * value.
     */
    @Override
    public final Object e(t.h_2 completer) {
        j0_2 job = (R9.B_2) this.target;
        E1.a_2 continuation = new E1.a_2(completer, 0, job);
        job.L(false, true, new V_2(continuation));
        return "Deferred.asListenableFuture";
    }

    /**
     * Scoring is binary. It returns 1 only when the codec's name b equals format.n or the name
     * derived from the format, and both c(format, false) and d(format) pass. A matching name with
     * d false still gives 0.
     */
    @Override
    public final int f(Object obj) {
        o0.o_2 format = (o0.o_2) this.target;
        F0.o_2 codec = (F0.o_2) obj;
        String str = codec.b;
        if (str.equals(format.n) || str.equals(F0.y_2.b(format)) ? codec.c(format, false) && codec.d(format) : false) {
            return 1;
        }
        return 0;
    }

    /**
     * Any result code other than -1, which is Activity.RESULT_OK, ends the flow through B(). With
     * a good result, the URI comes from the result intent, or else from chooser.A. With no URI at
     * all, the flow also ends through B().
     */
    @Override
    public final void h(Object obj) {
        x3.b_2 chooser = (x3.b_2) this.target;
        c.a_2 activityRes = (c.a_2) obj;
        CropImageActivity cropActivity = (CropImageActivity) ((l2.l_2) chooser.b).b;
        H9.k_2.g(activityRes, "activityRes");
        if (activityRes.a != -1) {
            cropActivity.B();
            return;
        }
        Intent intent = activityRes.b;
        Uri uri = intent != null ? intent.getData() : null;
        if (uri == null) {
            uri = (Uri) chooser.A;
        }
        if (uri != null) {
            cropActivity.W = uri;
            CropImageView cropImageView = cropActivity.Y;
            // With no view, the URI is still kept in W, but nothing is loaded.
            if (cropImageView != null) {
                cropImageView.setImageUriAsync(uri);
                return;
            }
            return;
        }
        cropActivity.B();
    }

    /**
     * Multiplies before dividing, which keeps precision below one second. For example, e = 44100
     * and timeUs = 500000 give 22050, which is then passed with 0 and j - 1.
     */
    @Override
    public final long j(long timeUs) {
        Q0.t_2 metadata = (Q0.t_2) this.target;
        return r0.z_2.i((metadata.e * timeUs) / 1000000, 0L, metadata.j - 1);
    }

    /**
     * Type 27 calls the stored no-arg constructor. Any other type treats the target as a Class and
     * creates the instance through X6.v_2.a. Every failure is rethrown as a RuntimeException that
     * names the constructor or the class.
     */
    @Override
    public final Object k() {
        switch (this.type) {
            case 27:
                Constructor constructor = (Constructor) this.target;
                try {
                    // Passing null as the varargs array means the constructor gets no arguments.
                    return constructor.newInstance(null);
                } catch (InstantiationException e) {
                    throw new RuntimeException("Failed to invoke constructor '" + a7.c_2.b(constructor) + "' with no args", e);
                } catch (InvocationTargetException e2) {
                    // Wraps the constructor's own exception rather than the reflective wrapper.
                    throw new RuntimeException("Failed to invoke constructor '" + a7.c_2.b(constructor) + "' with no args", e2.getCause());
                } catch (IllegalAccessException e3) {
                    f0_2 accessHelper = a7.c_2.a;
                    throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.13.2). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e3);
                }
            default:
                Class instanceType = (Class) this.target;
                try {
                    return X6.v_2.a.a(instanceType);
                } catch (Exception e4) {
                    throw new RuntimeException("Unable to create instance of " + instanceType + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e4);
                }
        }
    }

    /**
     * When SDK is 25 or higher and bit 0 of i is set, permission is requested first. If that
     * request fails, the method logs and returns false without inserting anything. It returns true
     * exactly when O.N_2.n returns null.
     */
    public final boolean m(U2.i_2 contentInfo, int i, Bundle bundle) {
        AppCompatEditText editText = (AppCompatEditText) this.target;
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 25 && (i & 1) != 0) {
            try {
                ((Q.g) contentInfo.a).e();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable inputContentInfo = (Parcelable) ((Q.g) contentInfo.a).c();
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                // Copies the bundle so the caller's bundle is never changed when the content info
                // is added.
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
        }
        Q.g contentImpl = (Q.g) contentInfo.a;
        ClipData buildLinearClipData = new ClipData(contentImpl.b(), new ClipData.Item(contentImpl.d()));
        O.c_2 builder;
        // Both branches build the same payload: the single-item clip with source value 2. The
        // platform builder is used from SDK 31 on, and the compat builder fills the same fields
        // directly below that.
        if (sdkInt >= 31) {
            builder = new U2.i_2(buildLinearClipData, 2);
        } else {
            O.d compatBuilder = new O.d();
            builder = compatBuilder;
            compatBuilder.b = buildLinearClipData;
            compatBuilder.c = 2;
        }
        builder.k(contentImpl.g());
        builder.setExtras(bundle);
        if (O.N_2.n(editText, builder.build()) == null) {
            return true;
        }
        return false;
    }
}
