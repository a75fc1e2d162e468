// Stand-in for Media3's analytics queue-update event: the collector it updates.
package analytics;

import platform.PeriodQueueTracker;

public final class QueueUpdate {
    public Collector collector;

    public static final class Collector {
        public PeriodQueueTracker.Player player;
        public PeriodQueueTracker queueTracker;
    }
}
