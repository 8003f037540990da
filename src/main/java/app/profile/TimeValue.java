/*
 * Base of the countdown states, each carrying one value in milliseconds.
 */
package app.profile;

public abstract class TimeValue {
    public final long value;

    public TimeValue(long value) {
        this.value = value;
    }
}
