// Stand-in for emoji2's font loading task: the context it loads for.
package emoji;

import android.content.Context;

public final class FontLoaderTask {
    public Context context;
}
