/*
 * Collects the settings of one permission request and runs it. request() builds a
 * PermissionResultHandler from the callbacks and takes one of three paths. It can report every
 * permission as granted at once, show a rationale dialog whose buttons lead into
 * requestPermissions or straight to the handler, or call requestPermissions directly.
 * requestPermissions stores each permission's rationale flag in the handler, registers it under a
 * fresh code and asks only for missing permissions.
 */
package app.permission;

import app.chat.ui2.ProfileMediaHandler;

import app.ui.handlers.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

import dialog.BaseDialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.security.SecureRandom;

public final class PermissionRequest {
    public final PermissionSource source;
    /**
     * Must be set before request(); every path iterates it without a null check.
     */
    public String[] permissions;
    public String message;
    public boolean cancelable;
    /**
     * The handler captures this field when request() runs, so showProgress must be called first
     * for it to be used.
     */
    public BaseDialog progressDialog;
    public int[] iconResIds;
    public Runnable onGranted;
    public Runnable onDenied;
    public Runnable onRationale;
    public boolean autoGrant;
    public ProfileMediaHandler host;

    public PermissionRequest(PermissionSource permissionSource) {
        this.source = permissionSource;
    }

    public final void request() {
        // Slots line up by position: onGranted becomes onAllGranted, onDenied becomes onRequest,
        // progressDialog becomes onDenied and onRationale becomes onFinished.
        PermissionResultHandler permissionResultHandler = new PermissionResultHandler(this.onGranted, this.onDenied, this.progressDialog, this.onRationale, this.host);
        if (this.autoGrant && this.source.hasPermissions(this.permissions)) {
            String[] strArr = this.permissions;
            // All-zero results mean every permission is granted, so grantResults is never read
            // and, for a non-empty list, onGranted then onRationale run without a prompt.
            permissionResultHandler.handleResults(strArr, new int[strArr.length], new boolean[strArr.length]);
        } else if (this.message != null && this.iconResIds != null) {
            showRationaleDialog(permissionResultHandler);
        } else {
            requestPermissions(permissionResultHandler);
        }
    }

    public final void requestPermissions(PermissionResultHandler permissionResultHandler) {
        // Register the handler under a random request code.
        int nextInt = new SecureRandom().nextInt(65434) + 100;
        synchronized (PermissionUtils.pendingRequests) {
            PermissionUtils.pendingRequests.put(Integer.valueOf(nextInt), permissionResultHandler);
        }
        // Flags are stored for every permission, held ones included, before the prompt, because
        // handleResults checks them alongside the rationale flags that come with the result.
        for (String str : this.permissions) {
            boolean shouldShowRationale;
            switch (this.source.kind) {
                case 0:
                    shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale((BaseActivity) this.source.owner, str);
                    break;
                default:
                    // False while the fragment has no host.
                    shouldShowRationale = ((Fragment) this.source.owner).shouldShowRequestPermissionRationale(str);
                    break;
            }
            permissionResultHandler.grantResults.put(str, Boolean.valueOf(shouldShowRationale));
        }
        PermissionSource permissionSource = this.source;
        String[] strArr = this.permissions;
        switch (permissionSource.kind) {
            case 0:
                BaseActivity baseActivity = (BaseActivity) permissionSource.owner;
                String[] missingPermissions = PermissionUtils.getMissingPermissions(baseActivity, strArr);
                // Nothing is asked and no handler callback runs on this path; only a log line is
                // written.
                if (missingPermissions.length == 0) {
                    Log.i("Permissions", "No permissions needed!");
                } else {
                    // Only the missing subset is requested, under the code the handler was
                    // registered with.
                    ActivityCompat.requestPermissions(baseActivity, missingPermissions, nextInt);
                }
                break;
            default:
                Fragment fragment = (Fragment) permissionSource.owner;
                String[] missingPermissions2 = PermissionUtils.getMissingPermissions(fragment.requireContext(), strArr);
                if (missingPermissions2.length == 0) {
                    Log.i("Permissions", "No permissions needed!");
                } else if (fragment.getHost() == null) {
                    throw new IllegalStateException("Fragment " + fragment + " not attached to Activity");
                } else {
                    // The fragment manager queues the request code and launches the request; the
                    // result comes back to the fragment's onRequestPermissionsResult.
                    fragment.requestPermissions(missingPermissions2, nextInt);
                }
                break;
        }
    }

    public final void showRationaleDialog(PermissionResultHandler permissionResultHandler) {
        PermissionSource permissionSource = this.source;
        Context context = permissionSource.getContext();
        String str = this.message;
        int[] iArr = this.iconResIds;
        View viewInflate = LayoutInflater.from(context).inflate(2131558489, (ViewGroup) null);
        ViewGroup iconRow = (ViewGroup) viewInflate.findViewById(2131362309);
        TextView textView = (TextView) viewInflate.findViewById(2131362422);
        Intrinsics.checkNotNullParameter(context, "context");
        TypedValue typedValue = new TypedValue();
        // The resolved attribute's data serves as the tint color for the icons and the text color
        // for the plus signs.
        context.getTheme().resolveAttribute(2130969030, typedValue, true);
        int i = typedValue.data;
        // A plus sign goes between each neighbouring pair of icons: three icons give icon, plus,
        // icon, plus, icon.
        for (int i2 = 0; i2 < iArr.length; i2++) {
            int i3 = iArr[i2];
            Drawable drawable = context.getDrawable(i3);
            drawable.setTint(i);
            ImageView imageView = new ImageView(context);
            imageView.setImageDrawable(drawable);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
            iconRow.addView(imageView);
            if (i2 != iArr.length - 1) {
                TextView textView2 = new TextView(context);
                textView2.setText("+");
                // Unit 2 is sp, so the plus sign is 40sp.
                textView2.setTextSize(2, 40.0f);
                textView2.setTextColor(i);
                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-2, -2);
                // Density times 20 gives a 20dp margin on each side; at density 2.0 that is 40
                // pixels.
                layoutParams2.setMargins((int) (context.getResources().getDisplayMetrics().density * 20.0f), 0, (int) (context.getResources().getDisplayMetrics().density * 20.0f), 0);
                textView2.setLayoutParams(layoutParams2);
                iconRow.addView(textView2);
            }
        }
        textView.setText(str);
        textView.setMovementMethod(new ScrollingMovementMethod());
        // The positive button uses kind 0 to launch the system prompt; the negative button uses
        // kind 1 to report the permissions as denied without a prompt.
        AlertDialog.Builder builder = new MaterialAlertDialogBuilder(context, 0).setView(viewInflate)
                .setPositiveButton(2131951616, new PermissionDialogClickListener(this, permissionResultHandler, 0))
                .setNegativeButton(2131952139, new PermissionDialogClickListener(this, permissionResultHandler, 1));
        // This must be set before show(), which returns the dialog sized below.
        builder.setCancelable(this.cancelable);
        Window window = builder.show().getWindow();
        Display defaultDisplay = ((WindowManager) permissionSource.getContext().getSystemService("window")).getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        // The dialog is resized after show() to three quarters of the display width, for example
        // 810 pixels on a 1080-pixel screen, and its height wraps its content.
        window.setLayout((int) (displayMetrics.widthPixels * 0.75d), -2);
    }

    /**
     * Builds the dialog from a string resource; it only reaches the handler if this is called
     * before request().
     */
    public final void showProgress(int i) {
        Context context = this.source.getContext();
        this.progressDialog = new BaseDialog(context, context.getString(i));
    }
}
