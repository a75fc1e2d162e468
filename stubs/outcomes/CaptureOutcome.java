// Stand-in for a capture outcome: its status (0 for success) and result.
package outcomes;

public final class CaptureOutcome {
    public final int status;
    public final Object result;

    public CaptureOutcome(int status, Object result) {
        this.status = status;
        this.result = result;
    }
}
