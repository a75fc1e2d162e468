// Stand-in for a settable ListenableFuture.
package futures;

import pending.PendingResult;

public class ResultFuture extends PendingResult {
}
