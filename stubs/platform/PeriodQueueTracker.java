// Stand-in for Media3's analytics media period queue tracker.
package platform;

import lists.FrozenList;
import support.PeriodId;
import timeline.TimelinePeriod;

public final class PeriodQueueTracker {
    public Object queue;
    public Object playingId;
    public Object readingId;
    public Object currentId;
    public Object period = new TimelinePeriod();
    public Object timeline;

    public interface Player {
        Object currentTimeline();
    }

    /** The playing period when the queue holds it, else none. */
    public static PeriodId findCurrent(Player player, FrozenList queue, PeriodId playingId, TimelinePeriod period) {
        // Ignores player and period, which Media3 uses to match.
        return queue != null && queue.contains(playingId) ? playingId : null;
    }

    public void update(Object timeline) {
        this.timeline = timeline;
    }
}
