/*
 * Thin wrapper that forwards typed key lookups to the CameraCharacteristics it holds.
 */
package app.camera.compat;

import android.hardware.camera2.CameraCharacteristics;

/**
 * Reads a camera's characteristics.
 */
public final class CharacteristicsCompat {
    public final CameraCharacteristics characteristics;

    public CharacteristicsCompat(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    public <T> T get(CameraCharacteristics.Key<T> key) {
        // Null when this camera does not report the key.
        return characteristics.get(key);
    }
}
