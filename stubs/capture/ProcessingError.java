// Stand-in for CameraX's processing error: the failed request id and its exception.
package capture;

import core.ImageCaptureException;

public final class ProcessingError {
    public final int requestId;
    public final ImageCaptureException exception;

    public ProcessingError(int requestId, ImageCaptureException exception) {
        this.requestId = requestId;
        this.exception = exception;
    }
}
