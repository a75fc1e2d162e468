package V5;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;

/**
 * The app's uncaught-exception handler: writes one report per crash into reportsDir, then hands
 * the exception on to the previous handler, if any.
 */
public final class CrashReportHandler implements Thread.UncaughtExceptionHandler {
    private final File reportsDir;
    private final Thread.UncaughtExceptionHandler previousHandler;

    public CrashReportHandler(File reportsDir, Thread.UncaughtExceptionHandler previousHandler) {
        this.reportsDir = reportsDir;
        this.previousHandler = previousHandler;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // One timestamp both names the file and dates it, so they agree; two crashes in the same
        // millisecond write to the same file.
        long now = System.currentTimeMillis();
        // The result is ignored: if the folder can't be made, opening the file throws and is
        // caught below.
        reportsDir.mkdirs();
        // A report that cannot be written must not keep the crash from the previous handler.
        try (PrintWriter out = new PrintWriter(new File(reportsDir, "crash-" + now + ".txt"), "UTF-8")) {
            out.println("time: " + new Date(now));
            out.println("thread: " + thread.getName());
            throwable.printStackTrace(out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // With no previous handler this method just returns, and nothing here ends the process.
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, throwable);
        }
    }
}
