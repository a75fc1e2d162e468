// Stand-in for Guava's FutureCallback (also P.c_2 under its shrunk name): told of a future's value or failure.
package futures;

public interface FutureCallback {
    void onSuccess(Object value);

    void onFailure(Throwable throwable);
}
