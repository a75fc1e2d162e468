// Stand-in for the tag telling which camera state a reply's value is.
package E5;

public enum StateKey {
    CAMERA_STATE,
    ZOOM_STATE
}
