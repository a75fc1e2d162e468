// Stand-in for CameraX's VideoEncoderSession state names.
package recorder;

public final class SessionStates {
    private static final String[] NAMES = {"NOT_INITIALIZED", "READY", "INITIALIZING", "PENDING_RELEASE", "RELEASED"};

    private SessionStates() {
    }

    public static String name(int state) {
        return state >= 0 && state < NAMES.length ? NAMES[state] : String.valueOf(state);
    }
}
