/*
 * Pins the strings DurationFormat gives for millisecond durations and for past timestamps, with a
 * value on either side of each unit boundary.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The voice-recording timer, the last-seen badge and the "… ago" texts of comments and messages. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DurationFormatTest {

    @Test
    public void recordingTimerShowsHoursOnlyWhenThereAreAny() {
        assertEquals("00:00", DurationFormat.formatClockDuration(0));
        // 125 000 ms is 2 min 5 s, giving "02:05". 3 725 000 ms is 1 h 2 min 5 s, so the hour
        // field appears.
        assertEquals("02:05", DurationFormat.formatClockDuration(125_000));
        assertEquals("01:02:05", DurationFormat.formatClockDuration(3_725_000));
    }

    @Test
    public void lastSeenBadgeShowsTheLargestUnit() {
        // A negative duration still shows as 1s.
        assertEquals("1s", DurationFormat.formatCompactDuration(-5));
        // 59 min 59 s shows as 59m rather than being rounded up to an hour. 25 h shows as 1d, and
        // 360 days shows as 12mo.
        assertEquals("59m", DurationFormat.formatCompactDuration(59 * 60_000L + 59_000));
        assertEquals("1d", DurationFormat.formatCompactDuration(25 * 3_600_000L));
        assertEquals("12mo", DurationFormat.formatCompactDuration(360 * 86_400_000L));
    }

    @Test
    public void relativeTimeReadsTheAppStrings() {
        Context context = RuntimeEnvironment.getApplication();
        long now = System.currentTimeMillis();
        long hour = 3_600_000L;
        assertEquals("just now", DurationFormat.formatRelativeTime(now, context));
        // 3 h 1 min back still reads "3 hours ago"; the extra minute keeps the value clear of the
        // boundary while time passes during the call.
        assertEquals("3 hours ago", DurationFormat.formatRelativeTime(now - 3 * hour - 60_000, context));
        // 30 hours back reads "yesterday", and 15 days back reads "2 weeks ago".
        assertEquals("yesterday", DurationFormat.formatRelativeTime(now - 30 * hour, context));
        assertEquals("2 weeks ago", DurationFormat.formatRelativeTime(now - 15 * 24 * hour, context));
    }
}
