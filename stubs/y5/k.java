// Stand-in for Flutter's MethodChannel.Result: the reply to one method call.
package y5;

public interface k {
    void success(Object result);

    void error(String errorCode, String errorMessage, Object errorDetails);
}
