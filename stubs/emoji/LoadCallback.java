// Stand-in for emoji2's loader callback that hands the result on and shuts its executor down.
package emoji;

import java.util.concurrent.ThreadPoolExecutor;
import loading.LoadCompletion;

public final class LoadCallback {
    public LoadCallback(LoadCompletion completion, ThreadPoolExecutor executor) {
    }
}
