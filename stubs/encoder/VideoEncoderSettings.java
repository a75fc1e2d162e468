// Stand-in for CameraX's VideoEncoderConfig.
package encoder;

import android.util.Size;
import cameraimpl.InputTimebase;

/**
 * Plain mutable fields, unlike CameraX's immutable VideoEncoderConfig.
 */
public class VideoEncoderSettings {
    public String mimeType;
    public Object profile;
    public InputTimebase inputTimebase;
    public Size resolution;
    public int colorFormat;
    public DataSpace dataSpace;
    public int frameRate;
    public int captureFrameRate;
    public int keyFrameInterval;
    public int bitrate;
}
