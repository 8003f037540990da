package app.flow.ui;

import app.like.OnLikeListener;

import kotlin.jvm.functions.Function1;

/**
 * The own profile's like listener (ProfileOwnerActivity): a tap on the heart hands the new state to
 * the handler (ProfileResourceHandler kind 0), true when liked.
 */
public final class FlowStep implements OnLikeListener {
    public final Function1 handler;

    public FlowStep(Function1 handler) {
        this.handler = handler;
    }

    @Override
    public void onLiked() {
        handler.invoke(Boolean.TRUE);
    }

    @Override
    public void onUnliked() {
        handler.invoke(Boolean.FALSE);
    }
}
