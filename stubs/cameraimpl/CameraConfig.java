// Stand-in for CameraX's CameraConfig: the camera-level option bag.
package cameraimpl;

import options.Config;

public class CameraConfig extends Config {
}
