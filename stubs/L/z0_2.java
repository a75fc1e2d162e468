// Stand-in for CameraX's Quirk marker interface: every camera quirk class implements it.
package L;

public interface z0_2 {
}
