/*
 * Delays an error for a grace period before throwing it. The first error is kept and a deadline is
 * set 200 ms later unless releases are pending. Calls before the deadline only push the retry time
 * 50 ms ahead.
 */
package app.audio.player;

import android.os.SystemClock;

public final class DelayedErrorReporter {
    public Exception firstError;
    public long retryTime = -9223372036854775807L;
    public long deadline = -9223372036854775807L;

    public final void reportError(Exception exc) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        if (this.firstError == null) {
            this.firstError = exc;
        }
        if (this.deadline == -9223372036854775807L) {
            boolean hasPendingRelease = false;
            synchronized (ChangeNameCoroutine.pendingReleaseLock) {
                if (ChangeNameCoroutine.pendingReleaseCount > 0) {
                    hasPendingRelease = true;
                }
            }
            // While releases are pending the deadline stays unset, so errors keep being swallowed
            // until a call finds none pending.
            if (!hasPendingRelease) {
                this.deadline = elapsedRealtime + 200;
            }
        }
        long currentDeadline = this.deadline;
        if (currentDeadline == -9223372036854775807L || elapsedRealtime < currentDeadline) {
            this.retryTime = elapsedRealtime + 50;
            return;
        }
        // For example, a first error at 1000 ms sets the deadline to 1200; a call at 1210 clears
        // all state and throws the first error with the new one suppressed.
        Throwable first = this.firstError;
        if (first != exc) {
            first.addSuppressed(exc);
        }
        Exception error = this.firstError;
        this.firstError = null;
        this.deadline = -9223372036854775807L;
        this.retryTime = -9223372036854775807L;
        throw DelayedErrorReporter.<RuntimeException>sneakyThrow(error);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
