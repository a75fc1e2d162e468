// Stand-in for the Flutter message handler: handles one incoming call and replies through the callback.
package z5;

import y.ResultCallback;

public interface Receiver {
    void handleCall(Object input, ResultCallback callback);
}
