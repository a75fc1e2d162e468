package C6;

/**
 * Whether the app's crash handler is installed in this process.
 */
public final class CrashReporter {
    /**
     * Plain static, not volatile, so a write on one thread may reach other threads late.
     */
    public static boolean installed;
}
