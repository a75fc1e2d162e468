// Stand-in for CameraX's immediate futures (kind 1: already failed with the error).
package futureutil;

import futures.ResultFuture;

public final class ImmediateFuture extends ResultFuture {
    public ImmediateFuture(int kind, Throwable error) {
        completeExceptionally(error);
    }
}
