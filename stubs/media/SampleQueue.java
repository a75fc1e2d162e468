// Stand-in for Media3's SampleQueue: the track output of one chunk track.
package media;

import extractor.TrackOutput;

public class SampleQueue implements TrackOutput {
}
