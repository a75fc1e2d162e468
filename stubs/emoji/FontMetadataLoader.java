// Stand-in for emoji2's font request metadata loader: keeps the executor and the load callback.
package emoji;

import java.util.concurrent.Executor;

public final class FontMetadataLoader implements MetadataLoader {
    public final Object lock = new Object();
    public Executor executor;
    public LoadCallback callback;

    @Override
    public void load(LoadCallback callback) {
        this.callback = callback;
    }
}
