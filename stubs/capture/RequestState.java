// Stand-in for CameraX's take-picture request state: whether the request was aborted.
package capture;

public final class RequestState {
    public boolean aborted;
}
