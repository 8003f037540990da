/*
 * Wraps either a BaseActivity (kind 0) or a Fragment (kind 1) and routes context lookups and
 * permission checks to it. The no-argument constructor leaves owner null, while the kind-0
 * branches cast it to BaseActivity.
 */
package app.permission;

import app.ui.handlers.BaseActivity;

import android.content.Context;

import androidx.fragment.app.Fragment;

public final class PermissionSource {
    public Object owner;
    public final int kind;

    public PermissionSource() {
        this.kind = 0;
    }

    public PermissionSource(Fragment fragment) {
        this.kind = 1;
        this.owner = fragment;
    }

    public final Context getContext() {
        switch (this.kind) {
            case 0:
                return (BaseActivity) this.owner;
            default:
                // Fragment.getContext returns null while the fragment is detached.
                return ((Fragment) this.owner).getContext();
        }
    }

    public final boolean hasPermissions(String... strArr) {
        switch (this.kind) {
            case 0:
                return PermissionUtils.hasPermissions((BaseActivity) this.owner, strArr);
            default:
                return PermissionUtils.hasPermissions(((Fragment) this.owner).getContext(), strArr);
        }
    }
}
