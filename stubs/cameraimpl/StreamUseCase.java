// Stand-in for CameraX's stream use case value.
package cameraimpl;

public final class StreamUseCase {
    public final long value;

    public StreamUseCase(long value) {
        this.value = value;
    }
}
