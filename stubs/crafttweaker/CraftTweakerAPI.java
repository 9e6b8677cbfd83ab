// Stand-in for CraftTweaker 4 (1.12): applies script actions and logs script errors.
package crafttweaker;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public final class CraftTweakerAPI {
    private static final Logger LOGGER = LogManager.getLogger("CraftTweaker");

    private CraftTweakerAPI() {
    }

    public static void apply(IAction action) {
        if (!action.validate()) {
            logError(action.describeInvalid());
            return;
        }
        LOGGER.info(action.describe());
        action.apply();
    }

    public static void logError(String message) {
        LOGGER.error(message);
    }

    public static void logError(String message, Throwable error) {
        LOGGER.error(message, error);
    }
}
