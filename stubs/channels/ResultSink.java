// Stand-in for Flutter's MethodChannel.Result.
package channels;

public interface ResultSink {
    void success(Object result);

    void error(String code, String message, Object details);
}
