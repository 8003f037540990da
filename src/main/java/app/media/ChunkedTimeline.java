/*
 * Builds a timeline with exactly one window over the periods listed in manifest.m, and all its
 * state is fixed in the constructor. Each period's uid is an Integer equal to firstPeriodIndex
 * plus its index, and b maps such a uid back to the index. f fills a caller-supplied period holder
 * with the duration from manifest.c and a start relative to period 0, shifted back by offsetUs. m
 * fills the single window and, when manifest.d is true, manifest.e differs from
 * -9223372036854775807L and manifest.b equals it, may move the default position to a segment
 * boundary.
 */
package app.media;

import java.util.List;

import o0.N_2;
import o0.O_2;
import o0.P_2;
import o0.s_2;
import o0.w_2;

import r0.z_2;

public final class ChunkedTimeline
        extends P_2 {
    public final long windowStartUs;
    public final long windowDurationUs;
    public final long defaultPositionUs;
    public final int firstPeriodIndex;
    public final long offsetUs;
    public final long maxDurationUs;
    public final long durationUs;
    public final C0.c_2 manifest;
    public final w_2 mediaItem;
    public final s_2 tag;

    /**
     * The condition passed on the next line holds only when manifest.d is true exactly when a
     * non-null tag is given.
     */
    public ChunkedTimeline(long windowStartUs, long windowDurationUs, long defaultPositionUs, int firstPeriodIndex, long offsetUs, long maxDurationUs, long durationUs, C0.c_2 manifest, w_2 mediaItem, s_2 mediaItemTag) {
        r0.b_2.j(manifest.d == (mediaItemTag != null));
        this.windowStartUs = windowStartUs;
        this.windowDurationUs = windowDurationUs;
        this.defaultPositionUs = defaultPositionUs;
        this.firstPeriodIndex = firstPeriodIndex;
        this.offsetUs = offsetUs;
        this.maxDurationUs = maxDurationUs;
        this.durationUs = durationUs;
        this.manifest = manifest;
        this.mediaItem = mediaItem;
        this.tag = mediaItemTag;
    }

    @Override
    public final int b(Object obj) {
        if (!(obj instanceof Integer)) {
            return -1;
        }
        // Example: with firstPeriodIndex 5, uid 7 gives index 2, while uid 4 gives -2 and returns
        // -1, as does any uid past the last period or any non-Integer.
        int index = ((Integer) obj).intValue() - this.firstPeriodIndex;
        return (index < 0 || index >= h()) ? -1 : index;
    }

    @Override
    public final N_2 f(int index, N_2 period, boolean setIds) {
        r0.b_2.g(index, h());
        C0.c_2 manifest = this.manifest;
        // The id and uid are only filled when setIds is true, and otherwise the holder gets nulls.
        String id = setIds ? manifest.a(index).a : null;
        Integer num = setIds ? Integer.valueOf(this.firstPeriodIndex + index) : null;
        long periodDurationUs = manifest.c(index);
        // The start is the gap between this period's b and period 0's b, passed through z_2.I,
        // less offsetUs, so period 0 sits at -offsetUs.
        long positionInWindowUs = z_2.I(manifest.a(index).b - manifest.a(0).b) - this.offsetUs;
        period.getClass();
        period.h(id, num, 0, periodDurationUs, positionInWindowUs, o0.b_2.c, false);
        return period;
    }

    @Override
    public final int h() {
        // The period count is the size of manifest.m, so it matches the ids f and l accept.
        return this.manifest.m.size();
    }

    @Override
    public final Object l(int index) {
        r0.b_2.g(index, h());
        return Integer.valueOf(this.firstPeriodIndex + index);
    }

    @Override
    public final O_2 m(int index, O_2 window, long extraPositionUs) {
        // Only window index 0 passes, matching the single window that o reports.
        r0.b_2.g(index, 1);
        long positionUs = this.durationUs;
        C0.c_2 manifest = this.manifest;
        if (manifest.d && manifest.e != -9223372036854775807L && manifest.b == -9223372036854775807L) {
            // A positive extraPositionUs is added to positionUs before the limit test, so the else
            // branch may run with the increased value. Example: durationUs 2,000,000 plus 500,000
            // against maxDurationUs 2,400,000 gives 2,500,000, which is over the limit and is
            // replaced by the constant.
            if (extraPositionUs > 0 && (positionUs = positionUs + extraPositionUs) > this.maxDurationUs) {
                positionUs = -9223372036854775807L;
            } else {
                long offsetInPeriodUs = this.offsetUs + positionUs;
                long periodDurationUs = manifest.c(0);
                int periodIndex = 0;
                // The loop walks periods until the offset falls inside one or the last period is
                // reached. Example: three 10 s periods and an offset of 25 s end at period 2 with
                // 5 s left.
                while (periodIndex < manifest.m.size() - 1 && offsetInPeriodUs >= periodDurationUs) {
                    offsetInPeriodUs -= periodDurationUs;
                    periodIndex++;
                    periodDurationUs = manifest.c(periodIndex);
                }
                C0.h_2 period = manifest.a(periodIndex);
                List list = period.c;
                int size = list.size();
                // First adaptation set of type 2, or -1.
                int setIndex = 0;
                while (true) {
                    if (setIndex >= size) {
                        setIndex = -1;
                        break;
                    }
                    if (((C0.a_2) list.get(setIndex)).b == 2) {
                        break;
                    }
                    setIndex++;
                }
                // If no adaptation set has type 2, or its first entry's segment index is null or
                // has no segments for this period, positionUs is kept unchanged.
                if (setIndex != -1) {
                    FetcherHolder segmentIndex = ((C0.m_2) ((C0.a_2) period.c.get(setIndex)).c.get(0)).d();
                    if (segmentIndex != null && segmentIndex.getCount(periodDurationUs) != 0L) {
                        // This snaps to the start of the segment holding the offset. Example:
                        // position 25 s, offset in period 5 s and segment start 4 s give 4 + 25 -
                        // 5 = 24 s.
                        positionUs = segmentIndex.getStartUs(segmentIndex.getIndex(offsetInPeriodUs, periodDurationUs)) + positionUs - offsetInPeriodUs;
                    }
                }
            }
        }
        Object obj = O_2.q;
        s_2 mediaItemTag = this.tag;
        C0.c_2 currentManifest = this.manifest;
        // The window repeats the same three-part manifest condition as a flag, and passes h() - 1
        // as the last period index and offsetUs as the position of period 0.
        window.b(this.mediaItem, currentManifest, this.windowStartUs, this.windowDurationUs, this.defaultPositionUs, true, currentManifest.d && currentManifest.e != -9223372036854775807L && currentManifest.b == -9223372036854775807L, mediaItemTag, positionUs, this.maxDurationUs, h() - 1, this.offsetUs);
        return window;
    }

    @Override
    public final int o() {
        return 1;
    }
}
