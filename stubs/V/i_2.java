// Stand-in for a shrunk CameraX task run once a future succeeds.
package V;

public interface i_2 extends Runnable {
}
