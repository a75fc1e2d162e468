package app.biometric;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The main-thread handler for errors and the worker executor for successes, each made on first use.
 */
public final class AuthHolder {
    /**
     * Kotlin's lazy() is synchronized by default, so concurrent first uses build only one Handler.
     */
    public final Lazy<Handler> mainHandler = LazyKt.lazy(() -> new Handler(Looper.getMainLooper()));
    /**
     * There is one worker thread, so successes run one at a time in the order submitted.
     */
    public final Lazy<ExecutorService> executor = LazyKt.lazy(Executors::newSingleThreadExecutor);
}
