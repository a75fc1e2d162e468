// Stand-in for Media3's MediaPeriodId.
package support;

public final class PeriodId {
}
