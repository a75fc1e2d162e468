// Stand-in for Media3's audio track release listener.
package audiotrack;

public interface ReleaseListener {
    void onReleased();
}
