/*
 * Holds the shared logger for the biometric code, created from LogMessage(27). Also renders
 * throwables as text.
 */
package app.biometric;

import java.io.PrintWriter;
import java.io.StringWriter;

import app.audio.LoggerFactory;
import app.capture.PkiKeyManager;
import kotlin.jvm.internal.Intrinsics;
import app.logging.LogMessage;

public abstract class AuthLogUtils {
    public static final PkiKeyManager log = LoggerFactory.create(new LogMessage(27));

    /**
     * The result is the throwable's toString, a newline, then the printed stack trace, whose first
     * line repeats that same toString.
     */
    public static final String formatThrowable(Throwable th) {
        StringWriter stringWriter = new StringWriter();
        th.printStackTrace(new PrintWriter(stringWriter));
        String string = stringWriter.toString();
        Intrinsics.checkNotNullExpressionValue(string, "let(...)");
        return th + "\n" + string;
    }
}
