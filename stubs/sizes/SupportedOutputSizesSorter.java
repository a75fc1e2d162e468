// Stand-in for CameraX's SupportedOutputSizesSorter: a format's sizes that fit the sensor, largest first.
package sizes;

import android.util.Size;

import cameraimpl.CameraInfoInternal;
import cameraimpl.UseCaseConfig;

import java.util.ArrayList;
import java.util.List;

public final class SupportedOutputSizesSorter {
    private final CameraInfoInternal cameraInfo;
    private final Size sensorSize;

    public SupportedOutputSizesSorter(CameraInfoInternal cameraInfo, Size sensorSize) {
        this.cameraInfo = cameraInfo;
        this.sensorSize = sensorSize;
    }

    /**
     * Only filters by sensor size and sorts by area; CameraX's sorter also applies the config's
     * resolution and aspect ratio settings.
     */
    public List<Size> getSortedSupportedOutputSizes(UseCaseConfig config) {
        ArrayList<Size> sizes = new ArrayList<>();
        for (Size size : cameraInfo.supportedResolutions.getOrDefault(config.getInputFormat(), List.of())) {
            if (sensorSize == null || size.getWidth() <= sensorSize.getWidth() && size.getHeight() <= sensorSize.getHeight()) {
                sizes.add(size);
            }
        }
        sizes.sort((a, b) -> Long.compare((long) b.getWidth() * b.getHeight(), (long) a.getWidth() * a.getHeight()));
        return sizes;
    }
}
