// Stand-in for the pigeon error factory: a FlutterError-like exception.
package common;

public final class Errors {
    private Errors() {
    }

    public static RuntimeException create(String code, String message, Object details) {
        return new RuntimeException(code + ": " + message);
    }
}
