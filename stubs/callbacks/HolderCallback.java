// Stand-in for the plugin's handler callback: keeps the holder that its messages are for.
package callbacks;

public final class HolderCallback {
    public final int kind;
    public final Object holder;

    public HolderCallback(int kind, Object holder) {
        this.kind = kind;
        this.holder = holder;
    }
}
