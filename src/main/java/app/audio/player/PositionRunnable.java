package app.audio.player;

import app.chat.adapter.MessageAdapter;

/** Runs a list position job posted to a RecyclerView; kind 2: the message list scrolls smoothly to it. */
public final class PositionRunnable implements Runnable {
    public final int position;
    public final int kind;
    public final Object target;

    public PositionRunnable(int position, int kind, Object target) {
        this.position = position;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 2) {
            ((MessageAdapter) target).recyclerView.smoothScrollToPosition(position);
        }
    }
}
