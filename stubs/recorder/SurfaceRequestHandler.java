// Stand-in for the recorder's surface request handler: its recorder.
package recorder;

public final class SurfaceRequestHandler {
    public VideoRecorder recorder;
}
