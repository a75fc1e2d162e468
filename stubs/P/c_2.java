// Stand-in for CameraX's FutureCallback: told the result or the failure of a future.
package P;

public interface c_2 {
    void onSuccess(Object result);

    void onFailure(Throwable th);
}
