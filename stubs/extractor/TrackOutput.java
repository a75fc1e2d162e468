// Stand-in for Media3's TrackOutput: where a track's samples go.
package extractor;

public interface TrackOutput {
}
