// Stand-in for CameraX's use-case helpers: the capture types a use case stands for.
package camerautil;

import cameraimpl.UseCaseConfig;
import core.UseCase;

import java.util.ArrayList;

public final class UseCaseUtil {
    public static ArrayList getCaptureTypes(UseCase useCase) {
        ArrayList<Object> types = new ArrayList<>();
        types.add(useCase.currentConfig.retrieveOption(UseCaseConfig.OPTION_CAPTURE_TYPE, 0));
        return types;
    }
}
