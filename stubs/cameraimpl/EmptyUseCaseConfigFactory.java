// Stand-in for CameraX's empty UseCaseConfigFactory: no default config for any capture type.
package cameraimpl;

public final class EmptyUseCaseConfigFactory implements UseCaseConfigFactory {
    @Override
    public UseCaseConfig getConfig(int captureType) {
        return null;
    }
}
