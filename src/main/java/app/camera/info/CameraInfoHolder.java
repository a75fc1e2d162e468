package app.camera.info;

import app.camera.compat.CharacteristicsCompat;

/**
 * One camera, as its characteristics describe it.
 */
public final class CameraInfoHolder {
    public final CharacteristicsCompat characteristicsCompat;

    public CameraInfoHolder(CharacteristicsCompat characteristicsCompat) {
        this.characteristicsCompat = characteristicsCompat;
    }
}
