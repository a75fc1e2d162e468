// Stand-in for CameraX's Observable.Observer.
package cameraimpl;

public interface StateObserver {
    void onNewData(Object value);
}
