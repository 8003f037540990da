/*
 * Sorts the permissions from one result into granted, re-askable and finally-denied groups, then
 * runs callbacks in a fixed order. onAllGranted runs first, then onRequest with an optional
 * storage notice, then onDenied, and onFinished always runs last. grantResults holds the
 * per-permission rationale flags that PermissionRequest and the dialog listener store before a
 * result arrives.
 */
package app.permission;

import app.chat.ui2.ProfileMediaHandler;

import app.ui.handlers.BaseActivity;

import android.os.Build;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.ArraysKt;

public final class PermissionResultHandler {
    public final HashMap grantResults = new HashMap();
    public final Runnable onAllGranted;
    public final Runnable onRequest;
    public final Runnable onDenied;
    public final Runnable onFinished;
    public final ProfileMediaHandler host;

    public PermissionResultHandler(Runnable runnable, Runnable runnable2, Runnable runnable3, Runnable runnable4, ProfileMediaHandler profileMediaHandler) {
        this.onAllGranted = runnable;
        this.onRequest = runnable2;
        this.onDenied = runnable3;
        this.onFinished = runnable4;
        this.host = profileMediaHandler;
    }

    public final void handleResults(String[] strArr, int[] iArr, boolean[] zArr) {
        String str;
        ArrayList arrayList = new ArrayList(strArr.length);
        ArrayList arrayList2 = new ArrayList(strArr.length);
        ArrayList arrayList3 = new ArrayList(strArr.length);
        for (int i = 0; i < strArr.length; i++) {
            if (iArr[i] == 0) {
                arrayList.add(strArr[i]);
            } else {
                // Unboxed without a null check, so every non-granted permission needs an entry
                // stored beforehand.
                boolean zBooleanValue = ((Boolean) this.grantResults.get(strArr[i])).booleanValue();
                Runnable runnable = this.onDenied;
                // A denial counts as re-askable when onDenied is unset or the rationale flag was
                // true before or after the result; with onDenied set and false both times, it
                // lands in the last group.
                if (runnable == null || zBooleanValue || zArr[i]) {
                    arrayList2.add(strArr[i]);
                } else {
                    arrayList3.add(strArr[i]);
                }
            }
        }
        Runnable runnable2 = this.onAllGranted;
        // Needs at least one grant and no denial, so an empty result runs only onFinished.
        if (runnable2 != null && arrayList.size() > 0 && arrayList2.size() == 0 && arrayList3.size() == 0) {
            runnable2.run();
        }
        if (arrayList2.size() > 0) {
            Runnable runnable3 = this.onRequest;
            if (runnable3 != null) {
                runnable3.run();
            }
            ProfileMediaHandler profileMediaHandler = this.host;
            if (profileMediaHandler != null) {
                Fragment owner = profileMediaHandler.owner;
                // From API 34 only READ_MEDIA_VISUAL_USER_SELECTED must be among the re-askable
                // denials; below that, every storage permission for the device's API level must
                // be.
                if (Build.VERSION.SDK_INT >= 34) {
                    BoundedLinkedHashMap boundedLinkedHashMap = PermissionUtils.pendingRequests;
                    str = "android.permission.READ_MEDIA_VISUAL_USER_SELECTED";
                } else {
                    str = null;
                }
                if (arrayList2.containsAll(ArraysKt.asList(null == str ? PermissionUtils.getStoragePermissions() : new String[]{str}))) {
                    // requireActivity throws if the fragment is detached, and the notice is shown
                    // only on a BaseActivity.
                    FragmentActivity activity = owner.requireActivity();
                    if (activity instanceof BaseActivity) {
                        ((BaseActivity) activity).showMessage(2131951930);
                    }
                }
            }
        }
        if (arrayList3.size() > 0 && this.onDenied != null) {
            this.onDenied.run();
        }
        Runnable runnable4 = this.onFinished;
        if (runnable4 != null) {
            runnable4.run();
        }
    }
}
