// Stand-in for a camera session provider: l() gives the current session.
package D1;

public class CameraSessionProvider {
    private final ProcessorHolder session;

    public CameraSessionProvider(ProcessorHolder session) {
        this.session = session;
    }

    public ProcessorHolder l() {
        return session;
    }
}
