package dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.jalriren.chat.dating.massenger.R;

/**
 * Shown when a permission the request needs is permanently denied (PermissionRequest.showProgress
 * sets the message): the system won't ask again, so the positive button opens this app's page in
 * the system settings, where the user can allow it.
 */
public final class BaseDialog implements Runnable {
    public final Context context;
    public final String message;

    public BaseDialog(Context context, String message) {
        this.context = context;
        this.message = message;
    }

    @Override
    public void run() {
        new MaterialAlertDialogBuilder(context, 0)
                .setTitle(R.string.permission_settings_title)
                .setMessage(message)
                .setPositiveButton(R.string.permission_open_settings, (dialog, which) -> {
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                    context.startActivity(intent);
                })
                .setNegativeButton(R.string.permission_not_now, null)
                .show();
    }
}
