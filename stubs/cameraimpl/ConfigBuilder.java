// Stand-in for CameraX's SessionConfig.Builder.
package cameraimpl;

public final class ConfigBuilder extends ConfigBuilderBase {
}
