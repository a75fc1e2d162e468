// Stand-in for CameraX's FutureCallback under its shrunk name (also futures.FutureCallback): told the result or the failure of a future.
package P;

import futures.FutureCallback;

public interface c_2 extends FutureCallback {
}
