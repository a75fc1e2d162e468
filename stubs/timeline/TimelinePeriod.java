// Stand-in for Media3's Timeline.Period.
package timeline;

public final class TimelinePeriod {
}
