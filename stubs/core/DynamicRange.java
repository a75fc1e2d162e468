// Stand-in for CameraX's DynamicRange of a stream.
package core;

/**
 * Compared by identity here; CameraX's DynamicRange compares encoding and bit depth.
 */
public final class DynamicRange {
}
