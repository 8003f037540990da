/*
 * Runnable that calls back into a FrameClock: mode 0 runs refresh(), and any other mode runs
 * update(false).
 */
package app.media;

public final class DeferredAction
        implements Runnable {
    public final int mode;
    public final FrameClock owner;

    public DeferredAction(FrameClock frameClock, int mode) {
        this.mode = mode;
        this.owner = frameClock;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.owner.refresh();
                break;
            default:
                this.owner.update(false);
                break;
        }
    }
}
