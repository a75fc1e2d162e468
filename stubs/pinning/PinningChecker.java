// Stand-in for the certificate pinning plugin: compares the server certificate's SHA-256 fingerprint with the pinned ones.
package pinning;

import android.os.Handler;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.cert.X509Certificate;
import java.util.List;
import java.util.Map;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public final class PinningChecker {
    public Handler handler;

    /** The pin replaces CA trust: any chain is accepted, then its leaf must match a fingerprint. */
    public static boolean check(String url, List<String> fingerprints, Map<String, String> headers, int timeoutSeconds, String method) throws java.io.IOException, GeneralSecurityException {
        HttpsURLConnection connection = (HttpsURLConnection) new URL(url).openConnection();
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, new TrustManager[] {new X509TrustManager() {
            public void checkClientTrusted(X509Certificate[] chain, String authType) {
            }

            public void checkServerTrusted(X509Certificate[] chain, String authType) {
            }

            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        }}, null);
        connection.setSSLSocketFactory(context.getSocketFactory());
        connection.setHostnameVerifier((host, session) -> true);
        connection.setConnectTimeout(timeoutSeconds * 1000);
        connection.setReadTimeout(timeoutSeconds * 1000);
        connection.setRequestMethod(method);
        headers.forEach(connection::setRequestProperty);
        connection.connect();
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(connection.getServerCertificates()[0].getEncoded());
        connection.disconnect();
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) hex.append(String.format("%02X", b));
        for (String pin : fingerprints) {
            if (pin.replace(":", "").replace(" ", "").equalsIgnoreCase(hex.toString())) return true;
        }
        return false;
    }
}
