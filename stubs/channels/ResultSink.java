// Stand-in for Flutter's MethodChannel.Result (also y5.k under its shrunk name).
package channels;

public interface ResultSink {
    void success(Object result);

    void error(String code, String message, Object details);
}
