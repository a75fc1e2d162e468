// Stand-in for CameraX's CameraConfig option keys.
package cameraimpl;

public final class CameraConfigOptions {
    public static final String OPTION_USECASE_CONFIG_FACTORY = "camerax.core.camera.useCaseConfigFactory";
}
