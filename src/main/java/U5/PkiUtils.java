package U5;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.Base64;

import java.util.Locale;

/**
 * Base64 and locale helpers for the PKI code, and the hex digit table.
 */
public final class PkiUtils {
    /**
     * Indexed by a 4-bit value: 0xA gives 'A', so the byte 0x3F becomes "3F" from its high and low
     * halves.
     */
    public static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    private PkiUtils() {
    }

    public static byte[] fromBase64(String base64) {
        // Accepts the line-broken output of toBase64; malformed input throws
        // IllegalArgumentException.
        return Base64.decode(base64, Base64.DEFAULT);
    }

    /** Base64 with line breaks (android.util.Base64.DEFAULT). */
    public static String toBase64(byte[] data) {
        return Base64.encodeToString(data, Base64.DEFAULT);
    }

    /** Makes locale the default and the locale of the context's resources. */
    public static void setLocale(Locale locale, Context context) {
        // This is process-wide: every later Locale.getDefault() sees it, not just this context.
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
