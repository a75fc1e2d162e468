// Stand-in for CameraX's encoder input Timebase.
package cameraimpl;

public final class InputTimebase {
}
