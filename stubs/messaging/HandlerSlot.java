// Stand-in for the plugin's handler slot: holds the callback that receives its messages.
package messaging;

import callbacks.HolderCallback;

public final class HandlerSlot {
    public HolderCallback handler;
}
