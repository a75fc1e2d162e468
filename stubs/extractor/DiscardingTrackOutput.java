// Stand-in for Media3's DiscardingTrackOutput: a track output that drops what it gets.
package extractor;

public final class DiscardingTrackOutput implements TrackOutput {
}
