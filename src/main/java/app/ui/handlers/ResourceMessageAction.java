/*
 * Defers error display for ProfileOwnerActivity until it is invoked: each call shows the
 * activity's error dialog, built from the stored Resource's message resource, message and
 * arguments. Kind 0, which ProfileResourceHandler passes for profile errors, also refreshes the
 * online list from the resource's last viewers. Kinds 1 and 2, which ProfileObserver passes, only
 * show the dialog. The Resource is captured at construction, so the dialog always describes that
 * one result.
 */
package app.ui.handlers;

import com.jalriren.chat.dating.massenger.model.entity.Profile;
import com.jalriren.chat.dating.massenger.model.entity.Resource;
import com.jalriren.chat.dating.massenger.view.ProfileOwnerActivity;

import app.chat.adapter.BaseItemAdapter;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ResourceMessageAction implements Function0 {
    public final int kind;
    /**
     * Kept as given and read only when invoke runs.
     */
    public final Resource resource;
    public final ProfileOwnerActivity activity;

    public ResourceMessageAction(ProfileOwnerActivity profileOwnerActivity, Resource resource, int kind) {
        this.kind = kind;
        this.activity = profileOwnerActivity;
        this.resource = resource;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Resource resource = this.resource;
        ProfileOwnerActivity profileOwnerActivity = this.activity;
        switch (kind) {
            case 0: {
                int state = ProfileOwnerActivity.defaultState;
                Object[] args = resource.getArgs();
                // The arguments go on as a new array copied from the resource's own, so the dialog
                // does not share it; a null args array throws before any dialog appears.
                BaseActivity.showErrorDialog(profileOwnerActivity, resource.getMsgRes(), resource.getMsg(), Arrays.copyOf(args, args.length));
                BaseItemAdapter baseItemAdapter = profileOwnerActivity.onlineListAdapter;
                if (baseItemAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("onlineListAdapter");
                    throw null;
                }
                Profile profile = (Profile) resource.getData();
                // An error resource without data passes null viewers to restoreSelection.
                baseItemAdapter.restoreSelection(profile != null ? profile.getLastViewers() : null);
                return unit;
            }
            case 1: {
                int state = ProfileOwnerActivity.defaultState;
                Object[] args = resource.getArgs();
                BaseActivity.showErrorDialog(profileOwnerActivity, resource.getMsgRes(), resource.getMsg(), Arrays.copyOf(args, args.length));
                return unit;
            }
            default: {
                int state = ProfileOwnerActivity.defaultState;
                Object[] args = resource.getArgs();
                BaseActivity.showErrorDialog(profileOwnerActivity, resource.getMsgRes(), resource.getMsg(), Arrays.copyOf(args, args.length));
                return unit;
            }
        }
    }
}
