// Stand-in for the webview plugin's WebViewClient proxy: its pigeon API and the API's registrar.
package adapters;

public class WebViewClientProxy {
    public Api api;

    public static final class Api {
        public Registrar registrar;
    }

    public static final class Registrar {
        public Object instances;
        public Object binaryMessenger;
        public Object codec;

        public Object codec() {
            return codec;
        }
    }
}
