/*
 * Handles three kinds of click in RequestActivity. Kind 0 goes back through the back-pressed
 * dispatcher, kind 1 clears the adapter's selection, and any other kind asks for confirmation in a
 * dialog whose confirm action is RequestActionCallback kind 0.
 */
package app.ui.handlers;

import android.view.View;

import com.jalriren.chat.dating.massenger.view.RequestActivity;

import app.chat.adapter.BaseItemAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class RequestClickListener implements View.OnClickListener {

    public final int kind;
    public final RequestActivity activity;  // initialisé au constructeur

    public RequestClickListener(RequestActivity activity, int type) {
        this.kind = type;
        this.activity = activity;
    }

    /** The same listener with the kind first, as RequestActivity builds it. */
    public RequestClickListener(int type, RequestActivity activity) {
        this(activity, type);
    }

    @Override
    public void onClick(View it) {
        switch (kind) {
            case 0:
                RequestActivity activity = this.activity;
                int i = RequestActivity.defaultMode;
                // Going through the dispatcher lets registered back callbacks run before any
                // default handling.
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;

            case 1:
                RequestActivity activity2 = this.activity;
                BaseItemAdapter adapter = activity2.adapter;

                // adapter is late-initialized, so a click before it is set throws instead of doing
                // nothing.
                if (adapter != null) {
                    adapter.clearSelection();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                break;

            default:
                RequestActivity activity3 = this.activity;
                int j = RequestActivity.defaultMode;

                // The body text is fetched first because showConfirmDialog takes the title as a
                // resource id but the body as a string.
                String message = activity3.getString(2131951666);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");

                activity3.showConfirmDialog(
                        2131951807,
                        message,
                        new RequestActionCallback(activity3, 0)
                );
                break;
        }
    }
}
