// Stand-in for CameraX's AndroidImageReaderProxy: the reader a wrapping image reader proxy hands on to.
package support;

import cameraimpl.ImageReaderProxy;

public interface AndroidImageReader extends ImageReaderProxy {
}
