// Stand-in for the secure storage plugin's result callback: success or the error.
package securestorage;

public interface Result {
    void onSuccess(Object value);

    void onError(Exception error);
}
