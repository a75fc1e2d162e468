// Stand-in for CameraX's MediaSpec: the video mime type and settings.
package recorder;

public final class MediaSettings {
    public String mimeType;
    public Object videoSettings;
}
