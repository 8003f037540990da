/*
 * A multi-role helper whose behavior is picked by the kind passed to its constructor: createView,
 * createImageView, get and map each switch on kind, while toInt, create, remapValue and adjust
 * ignore it. The static INT_ constants hold instances of kinds 9 through 16, which get maps to its
 * cases. The view helpers share static flags across every instance: after a compat call throws
 * NoSuchMethodError its flag is cleared and later calls go straight to the fallback, while
 * setFrame and mViewFlags are looked up by reflection once and cached.
 */
package app.compat;

import runtime.Intrinsics;

import delegate.MessageListRefresh;

import result.MessageDeleteResult;

import transition.ViewMatrixCompat;
import transition.ViewAlphaCompat;

import model.ProfileRecord;
import model.ViewPropsHolder;

import android.content.Context;
import android.graphics.Matrix;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.async.state.ComponentFactory;

import com.aghajari.rlottie.AXrLottieImageView;
import com.google.android.gms.internal.measurement.J3_2;
import com.google.android.gms.internal.measurement.L3_2;
import com.google.android.gms.internal.measurement.V3_2;
import com.google.android.gms.internal.measurement.W3_2;
import com.google.android.gms.internal.measurement.X3;
import com.google.android.gms.internal.measurement.Z2_2;
import com.google.android.gms.internal.measurement.b3;

import flags.FlagRegistry;
import flags.FlagSupplier;

import contacts.ContactSet;
import contacts.ContactSource;

import app.core2.ComponentHolder;

import profile.ProfileEntry;
import profile.ProfileSource;

import mapping.ValueMapper;
import factory.ViewFactory;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Set;

public class ViewUtilsApi19 implements ValueMapper, MessageListRefresh, ViewFactory, FlagSupplier, ComponentFactory, ViewPropsHolder {
    /**
     * Set to false, never back to true, by getViewAlpha or setViewAlpha when the compat alpha call
     * is missing; both methods share it.
     */
    public static boolean alphaApiAvailable = true;
    public static boolean canSetInverseTransform = true;
    public static boolean canSetTransform = true;
    public final int kind;
    public static final ViewUtilsApi19 INT_9 = new ViewUtilsApi19(9);
    public static final ViewUtilsApi19 INT_10 = new ViewUtilsApi19(10);
    public static final ViewUtilsApi19 INT_11 = new ViewUtilsApi19(11);
    public static final ViewUtilsApi19 INT_12 = new ViewUtilsApi19(12);
    public static final ViewUtilsApi19 INT_13 = new ViewUtilsApi19(13);
    public static final ViewUtilsApi19 INT_14 = new ViewUtilsApi19(14);
    public static final ViewUtilsApi19 INT_15 = new ViewUtilsApi19(15);
    public static final ViewUtilsApi19 INT_16 = new ViewUtilsApi19(16);
    /**
     * Filled by the first setViewFrame call; stays null if View has no setFrame, and the fetched
     * flag stops a retry.
     */
    public static Method setFrameMethod = null;
    public static boolean setFrameMethodFetched = false;
    /**
     * Cached the same way by setVisibility.
     */
    public static Field viewFlagsField = null;
    public static boolean viewFlagsFetched = false;

    public ViewUtilsApi19(int i) {
        this.kind = i;
    }

    public static final boolean isMainThread() {
        // Looper.myLooper() is null on a thread without a looper, so such threads report false.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public float getViewAlpha(View view) {
        if (alphaApiAvailable) {
            try {
                return ViewAlphaCompat.getAlpha(view);
            } catch (NoSuchMethodError unused) {
                alphaApiAvailable = false;
            }
        }
        // Reached when the compat path is disabled or has just failed, so the first failing call
        // still returns a value.
        return view.getAlpha();
    }

    public void setInverseMatrixTransform(View view, Matrix matrix) {
        if (canSetInverseTransform) {
            try {
                // On a missing method nothing is applied, and the cleared flag makes later calls
                // skip straight past.
                ViewMatrixCompat.applyInverseMatrix(view, matrix);
            } catch (NoSuchMethodError unused) {
                canSetInverseTransform = false;
            }
        }
    }

    public void setMatrixTransform(View view, Matrix matrix) {
        if (canSetTransform) {
            try {
                ViewMatrixCompat.applyMatrix(view, matrix);
            } catch (NoSuchMethodError unused) {
                canSetTransform = false;
            }
        }
    }

    public void setViewAlpha(View view, float alpha) {
        if (alphaApiAvailable) {
            try {
                ViewAlphaCompat.setAlpha(view, alpha);
                return;
            } catch (NoSuchMethodError unused) {
                alphaApiAvailable = false;
            }
        }
        // Covers both the disabled path and the first failure.
        view.setAlpha(alpha);
    }

    public void setViewFrame(View view, int i, int i2, int i3, int i4) {
        if (!setFrameMethodFetched) {
            try {
                Method declaredMethod = View.class.getDeclaredMethod("setFrame", Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE);
                setFrameMethod = declaredMethod;
                declaredMethod.setAccessible(true);
            } catch (NoSuchMethodException e) {
                Log.i("ViewUtilsApi19", "Failed to retrieve setFrame method", e);
            }
            // Marked fetched even on failure, so a missing method is looked up only once and later
            // calls do nothing.
            setFrameMethodFetched = true;
        }
        Method method = setFrameMethod;
        if (method != null) {
            try {
                // Access failures are ignored and the frame stays unchanged; an exception thrown
                // inside setFrame itself is unwrapped and rethrown unchecked.
                method.invoke(view, Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3), Integer.valueOf(i4));
            } catch (IllegalAccessException unused) {
            } catch (InvocationTargetException e2) {
                throw new RuntimeException(e2.getCause());
            }
        }
    }

    public void setVisibility(View view, int visibility) {
        if (!viewFlagsFetched) {
            try {
                Field declaredField = View.class.getDeclaredField("mViewFlags");
                viewFlagsField = declaredField;
                declaredField.setAccessible(true);
            } catch (NoSuchFieldException unused) {
                Log.i("ViewUtilsApi19", "fetchViewFlagsField: ");
            }
            viewFlagsFetched = true;
        }
        Field field = viewFlagsField;
        if (field != null) {
            try {
                int i = field.getInt(view);
                // -13 is ~12, clearing the two bits worth 4 and 8 before the new visibility is
                // ORed in; e.g. flags 0x1C with visibility 4 give (0x1C & ~0x0C) | 4 = 0x14. Bits
                // of visibility outside that mask are written as given.
                viewFlagsField.setInt(view, (i & (-13)) | visibility);
            } catch (IllegalAccessException unused2) {
            }
        }
    }

    @Override
    public View createView(Context context) {
        // Kind 2 gives a plain AppCompatImageView; every other kind checks context for null and
        // builds an AXrLottieImageView.
        switch (this.kind) {
            case 2:
                return new AppCompatImageView(context, null);
            default:
                Intrinsics.checkNotNullParameter(context, "context");
                return new AXrLottieImageView(context);
        }
    }

    @Override
    public Object create(ComponentHolder componentHolder) {
        // Wraps the holder's set of ContactSource dependencies in a ContactSet.
        Set dependencySet = componentHolder.getDependencySet(ContactSource.class);
        return new ContactSet(dependencySet);
    }

    public int remapValue(int x) {
        // Only 7 is special: 7 maps to 6, and any other value, including 6 itself, maps to 3.
        return x == 7 ? 6 : 3;
    }

    @Override
    public View createImageView(Context context) {
        // Same choice as createView.
        switch (this.kind) {
            case 2:
                return new AppCompatImageView(context, null);
            default:
                Intrinsics.checkNotNullParameter(context, "context");
                return new AXrLottieImageView(context);
        }
    }

    @Override
    public Object get() {
        // Kinds 9, 10, 13, 14 and any kind without its own case read a Long flag and narrow it to
        // int by cast, which drops the high 32 bits; kind 11 returns the Long itself, 12 a String
        // and 15 a Boolean.
        switch (this.kind) {
            case 9: {
                // the reads below only make sure the flag classes are loaded
                List flags = FlagRegistry.flags;
                Z2_2.b.get();
                return Integer.valueOf((int) ((Long) b3.l0.b()).longValue());
            }
            case 10: {
                List flags = FlagRegistry.flags;
                Z2_2.b.get();
                return Integer.valueOf((int) ((Long) b3.K.b()).longValue());
            }
            case 11: {
                List flags = FlagRegistry.flags;
                Z2_2.b.get();
                Long l = (Long) b3.y.b();
                // getClass() throws NullPointerException if the flag yields null instead of
                // returning it.
                l.getClass();
                return l;
            }
            case 12: {
                List flags = FlagRegistry.flags;
                J3_2.b.get();
                return (String) L3_2.f.b();
            }
            case 13: {
                List flags = FlagRegistry.flags;
                Z2_2.b.get();
                return Integer.valueOf((int) ((Long) b3.p.b()).longValue());
            }
            case 14: {
                List flags = FlagRegistry.flags;
                Z2_2.b.get();
                return Integer.valueOf((int) ((Long) b3.v.b()).longValue());
            }
            case 15: {
                List flags = FlagRegistry.flags;
                // The cast throws ClassCastException if the held value is not a W3_2.
                W3_2 source = (W3_2) V3_2.b.a.a;
                Boolean bool = (Boolean) X3.a.b();
                bool.getClass();
                return bool;
            }
            // Covers kind 16 and any other kind not listed above.
            default: {
                List flags = FlagRegistry.flags;
                Z2_2.b.get();
                return Integer.valueOf((int) ((Long) b3.n0.b()).longValue());
            }
        }
    }

    @Override
    public Object map(Object obj) {
        // Kind 20 turns a ProfileRecord into a ProfileEntry with an empty string and null as its
        // last two arguments; every other kind expects a ProfileSource and returns its name, or an
        // empty string when the name is null.
        switch (this.kind) {
            case 20:
                ProfileRecord profileRecord = (ProfileRecord) obj;
                return new ProfileEntry(profileRecord.id, profileRecord.title, profileRecord.url, "", null);
            default:
                String str = ((ProfileSource) obj).name;
                return str == null ? "" : str;
        }
    }

    @Override
    public int toInt(Object obj) {
        // Throws ClassCastException for anything that is not a MessageDeleteResult.
        return ((MessageDeleteResult) obj).getCode();
    }

    @Override
    public long adjust(long j) {
        // Identity: the value passes through unchanged for every kind.
        return j;
    }
}
