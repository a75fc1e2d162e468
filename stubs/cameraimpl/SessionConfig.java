// Stand-in for CameraX's SessionConfig of a use case.
package cameraimpl;

public class SessionConfig {
}
