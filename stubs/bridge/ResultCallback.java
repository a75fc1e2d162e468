// Stand-in for the webview plugin's shrunk reply callback (kind 8 ignores the reply).
package bridge;

public final class ResultCallback {
    public ResultCallback(int kind) {
    }
}
