/*
 * Countdown state posted when the timer ends; OtpCountdownTimer passes 0.
 */
package app.profile;

public final class TimerFinished extends TimeValue {
    public TimerFinished(long value) {
        super(value);
    }
}
