/*
 * Supplies AvatarActivity's default view-model factory (kind 0), its view-model store (kind 1) or
 * its default creation extras (any other kind). Separate instances can thus act as the three lazy
 * providers a view-model lookup needs, each reading the activity at the moment of the call.
 */
package app.ui.handlers;

import com.jalriren.chat.dating.massenger.view.AvatarActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AvatarSupplier
        extends Lambda
        implements Function0 {

    public final int kind;
    public final AvatarActivity activity;

    // ── constructeur ────────────────────────────────────
    public AvatarSupplier(AvatarActivity activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object invoke() {

        switch (this.kind) {

            case 0: {
                return this.activity.getDefaultViewModelProviderFactory();
            }

            case 1: {
                return this.activity.getViewModelStore();
            }

            default: {
                return this.activity.getDefaultViewModelCreationExtras();
            }
        }
    }
}
