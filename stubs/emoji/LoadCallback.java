// Stand-in for emoji2's font loader callback (its result goes to the completion, on the executor).
package emoji;

import java.util.concurrent.ThreadPoolExecutor;
import loading.LoadCompletion;

public final class LoadCallback {
    public LoadCallback(LoadCompletion completion, ThreadPoolExecutor executor) {
    }
}
