// Stand-in for CameraX's EncoderCallback.
package encoder;

public interface EncoderListener {
    void onError(EncodeError error);
}
