/*
 * Countdown state posted before a timer starts, holding its full length.
 */
package app.profile;

public final class TimerInitial extends TimeValue {
    public TimerInitial(long value) {
        super(value);
    }
}
