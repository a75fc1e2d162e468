// Stand-in for Guava's FutureCallback: told of a future's value or failure.
package futures;

public interface FutureCallback {
    void onSuccess(Object value);

    void onFailure(Throwable throwable);
}
