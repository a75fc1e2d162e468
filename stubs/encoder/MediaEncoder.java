// Stand-in for CameraX's EncoderImpl: state, input, codec and the state moves the stop task makes.
package encoder;

public class MediaEncoder {
    public int state;
    public String tag = "Encoder";
    public Object input;
    public boolean endOfStreamSignalled;
    public boolean stopOnFlush;
    public boolean flushedAfterEndOfStream;
    public Codec mediaCodec;

    public interface Codec {
        void stop();

        void flush();

        void reset();
    }

    public void setState(int state) {
        this.state = state;
    }

    public void reset() {
        mediaCodec.reset();
    }

    public void start() {
        setState(2);
    }

    public void pause() {
        setState(3);
    }

    public void releaseInternal() {
        setState(8);
    }
}
