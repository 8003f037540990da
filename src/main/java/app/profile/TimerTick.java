/*
 * Countdown state for one tick, holding the milliseconds still left.
 */
package app.profile;

public final class TimerTick extends TimeValue {
    public TimerTick(long value) {
        super(value);
    }
}
