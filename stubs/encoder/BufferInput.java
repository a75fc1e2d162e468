// Stand-in for CameraX's encoder byte-buffer input: the encoder it feeds.
package encoder;

public final class BufferInput {
    public MediaEncoder encoder;
}
