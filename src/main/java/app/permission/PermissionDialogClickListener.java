/*
 * Handles both buttons of the rationale dialog that PermissionRequest builds, sharing one
 * PermissionResultHandler. The positive button (kind 0) hands it to requestPermissions for a
 * system prompt. Any other kind skips the prompt and reports each still-missing permission to it
 * as denied.
 */
package app.permission;

import android.content.DialogInterface;

import java.util.Arrays;

public final class PermissionDialogClickListener implements DialogInterface.OnClickListener {
    public final PermissionRequest request;
    public final PermissionResultHandler handler;
    /**
     * 0 for the positive button, any other value for the negative one.
     */
    public final int kind;

    public PermissionDialogClickListener(PermissionRequest permissionRequest, PermissionResultHandler permissionResultHandler, int kind) {
        this.kind = kind;
        this.request = permissionRequest;
        this.handler = permissionResultHandler;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                this.request.requestPermissions(this.handler);
                break;
            default:
                PermissionRequest permissionRequest = this.request;
                for (String str : permissionRequest.permissions) {
                    // handleResults unboxes this flag for each denied permission, so the entry
                    // must exist; true routes the denial to the handler's onRequest group rather
                    // than onDenied.
                    this.handler.grantResults.put(str, true);
                }
                String[] missingPermissions = PermissionUtils.getMissingPermissions(permissionRequest.source.getContext(), permissionRequest.permissions);
                // Every permission that is still missing counts as denied.
                int[] results = new int[missingPermissions.length];
                Arrays.fill(results, -1);
                boolean[] shouldShowRationale = new boolean[missingPermissions.length];
                Arrays.fill(shouldShowRationale, true);
                this.handler.handleResults(missingPermissions, results, shouldShowRationale);
                break;
        }
    }
}
