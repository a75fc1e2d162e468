package app.clock;

/**
 * The clock a cache is timed by.
 */
public final class ClockSource {
}
