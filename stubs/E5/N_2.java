// Stand-in for CameraX's future completer: a future its callbacks complete.
package E5;

import java.util.concurrent.CompletableFuture;

public class N_2 extends CompletableFuture<Object> {
}
