// Stand-in for CameraX's CaptureNode: the request in progress and the reader its images come from.
package camera2;

import cameraimpl.ImageReaderProxy;
import capture.CaptureRequest;

public final class CaptureNode {
    public CaptureRequest currentRequest;
    public ImageReaderProxy imageReader;
}
