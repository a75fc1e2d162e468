// Stand-in for CameraX's VideoEncoderConfig.Builder: build() copies the set fields into new settings.
package encoder;

public final class VideoEncoderSettingsBuilder extends VideoEncoderSettings {
    /**
     * Unlike CameraX's build(), unset required fields are copied, not rejected.
     */
    public VideoEncoderSettings build() {
        VideoEncoderSettings s = new VideoEncoderSettings();
        s.mimeType = mimeType;
        s.profile = profile;
        s.inputTimebase = inputTimebase;
        s.resolution = resolution;
        s.colorFormat = colorFormat;
        s.dataSpace = dataSpace;
        s.frameRate = frameRate;
        s.captureFrameRate = captureFrameRate;
        s.keyFrameInterval = keyFrameInterval;
        s.bitrate = bitrate;
        return s;
    }
}
