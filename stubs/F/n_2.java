// Stand-in for CameraX's OperationCanceledException: the operation was cancelled.
package F;

public class n_2 extends Exception {
}
