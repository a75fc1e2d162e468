package app.camera;

import cameraimpl.StreamUseCase;

/**
 * A stream a camera session is asked for, with its stream use case.
 */
public final class StreamInfo {
    public final StreamUseCase useCase;

    public StreamInfo(StreamUseCase useCase) {
        this.useCase = useCase;
    }
}
