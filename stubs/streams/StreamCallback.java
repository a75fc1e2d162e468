// Stand-in for CameraX's AudioStream.AudioStreamCallback.
package streams;

public class StreamCallback {
}
