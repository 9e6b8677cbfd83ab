// Stand-in for Forge 1.12.2: the pre-initialisation lifecycle event, with the mod's log and config locations.
package net.minecraftforge.fml.common.event;

import java.io.File;

import net.minecraftforge.fml.relauncher.Side;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class FMLPreInitializationEvent {
    private final Side side;
    private final File configurationDirectory;
    private final String modId;

    /** side: the physical side; configurationDirectory: the game's config folder; modId: the mod being loaded. */
    public FMLPreInitializationEvent(Side side, File configurationDirectory, String modId) {
        this.side = side;
        this.configurationDirectory = configurationDirectory;
        this.modId = modId;
    }

    public Side getSide() {
        return side;
    }

    public Logger getModLog() {
        return LogManager.getLogger(modId);
    }

    public File getModConfigurationDirectory() {
        return configurationDirectory;
    }

    public File getSuggestedConfigurationFile() {
        return new File(configurationDirectory, modId + ".cfg");
    }
}
