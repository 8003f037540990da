/*
 * Runnable that animates the owner holder's animatedView back to full scale over 150 ms with no
 * start delay. Kind 0 also brings its vertical translation back to zero, and any other kind leaves
 * the translation as it is.
 */
package app.chat.adapter;

public final class AnimateRunnable implements Runnable {
    public final int kind;
    public final CommentViewHolder owner;

    public AnimateRunnable(CommentViewHolder commentViewHolder, int i) {
        this.kind = i;
        this.owner = commentViewHolder;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.owner.binding.animatedView.animate().setStartDelay(0L).scaleX(1.0F).scaleY(1.0F).translationY(0.0F).setDuration(150L).start();
                return;
            default:
                this.owner.binding.animatedView.animate().setStartDelay(0L).scaleX(1.0F).scaleY(1.0F).setDuration(150L).start();
                return;
        }
    }
}
