// Stand-in for CameraX's UseCaseConfigFactory: gives the default config for a capture type.
package cameraimpl;

public interface UseCaseConfigFactory {
    EmptyUseCaseConfigFactory EMPTY = new EmptyUseCaseConfigFactory();

    UseCaseConfig getConfig(int captureType);
}
