/*
 * Lazy value whose get() depends on mode. Mode 0 builds a text from the lengths of two byte
 * arrays. Any other mode returns a Boolean telling whether the camera in first lists every stream
 * use case of the StreamInfo list in second.
 */
package app.biometric;

import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import app.camera.StreamInfo;
import app.camera.compat.CharacteristicsCompat;
import app.camera.info.CameraInfoHolder;
import app.functions.LazyMessage;
import kotlin.jvm.internal.Intrinsics;
import app.text.ErrorFormatter;

public final class ValueProvider implements LazyMessage {
    public final int mode;
    public final Object first;
    public final Object second;

    public ValueProvider(int mode, Object first, Object second) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object get() {
        Object result;
        Object first = this.first;
        Object second = this.second;
        switch (this.mode) {
            case 0:
                // Both objects must be byte arrays, and only their lengths go into the text.
                return ErrorFormatter.format("encrypted ", ((byte[]) first).length, " (", ((byte[]) second).length, " output)");
            default:
                CameraInfoHolder cameraInfoHolder = (CameraInfoHolder) first;
                // In this mode first must be a non-null CameraInfoHolder, or a
                // NullPointerException is thrown here.
                cameraInfoHolder.getClass();
                result = false;
                CharacteristicsCompat characteristicsCompat = cameraInfoHolder.characteristicsCompat;
                Intrinsics.checkNotNullParameter(characteristicsCompat, "characteristicsCompat");
                List list = (List) second;
                // Below API 33 the check is skipped and false is returned.
                if (Build.VERSION.SDK_INT >= 33) {
                    long[] jArr = (long[]) characteristicsCompat.get(CameraCharacteristics.SCALER_AVAILABLE_STREAM_USE_CASES);
                    // A missing or empty use-case array also yields false.
                    if (jArr != null && jArr.length != 0) {
                        HashSet hashSet = new HashSet();
                        for (long j : jArr) {
                            hashSet.add(Long.valueOf(j));
                        }
                        // True only when every stream's use case is supported
                        result = true;
                        // Example: supported {1, 3} with streams using 1 and 3 gives true; adding
                        // a stream using 2 gives false. An empty stream list gives true.
                        Iterator it = list.iterator();
                        while (it.hasNext()) {
                            if (!hashSet.contains(Long.valueOf(((StreamInfo) it.next()).useCase.value))) {
                                result = false;
                                break;
                            }
                        }
                    }
                }
                return result;
        }
    }
}
