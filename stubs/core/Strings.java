// Stand-in for BouncyCastle's Strings: string to octet conversions.
package core;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public final class Strings {
    private Strings() {
    }

    /** One octet per char (its low eight bits). */
    public static byte[] toByteArray(String text) {
        byte[] bytes = new byte[text.length()];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) text.charAt(i);
        }
        return bytes;
    }

    public static void toUtf8ByteArray(char[] chars, OutputStream out) throws IOException {
        // A lone surrogate becomes '?' here; BouncyCastle throws instead.
        out.write(new String(chars).getBytes(StandardCharsets.UTF_8));
    }
}
