// Stand-in for CameraX's use-case config resolution: default configs from the factory, strict frame rate.
package streamspecs;

import android.util.Range;

import camera2.CameraCharacteristicsProvider;
import cameraimpl.UseCaseConfig;
import cameraimpl.UseCaseConfigFactory;
import core.UseCase;

import java.util.HashMap;
import java.util.List;

/**
 * Each extended config is null and the characteristics and frame rate are ignored, while CameraX
 * builds each use case's extended config.
 */
public final class ConfigResolver {
    public static HashMap resolveConfigs(List<UseCase> useCases, UseCaseConfigFactory factory, CameraCharacteristicsProvider characteristics, Range targetFrameRate) {
        HashMap<UseCase, ConfigPair> configs = new HashMap<>();
        for (UseCase useCase : useCases) {
            int captureType = (Integer) useCase.currentConfig.retrieveOption(UseCaseConfig.OPTION_CAPTURE_TYPE, 0);
            configs.put(useCase, new ConfigPair(null, factory.getConfig(captureType)));
        }
        return configs;
    }

    public static boolean requiresStrictFrameRate(UseCase useCase) {
        return (Boolean) useCase.currentConfig.retrieveOption(UseCaseConfig.OPTION_STRICT_FRAME_RATE_REQUIRED, false);
    }
}
