/*
 * Decides once, at class load, whether the megaserver mod is loaded and its Api reports a full
 * implementation.
 */
package unnamed;

import gg.borealis.megaserver.api.Api;

import net.minecraftforge.fml.common.Loader;

public class MegaServerSupport {
    private final static boolean enabled = Loader.isModLoaded("megaserver") && Api.isFullImplementation();

    public static boolean isEnabled() {
        return enabled;
    }
}
