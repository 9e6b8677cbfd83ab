/*
 * Registers this mod's Waila tooltip providers when Waila finds the annotated plugin, leaving the
 * work to WailaBodyProvider.
 */
package unnamed;

import mcp.mobius.waila.api.IWailaPlugin;
import mcp.mobius.waila.api.IWailaRegistrar;
import mcp.mobius.waila.api.WailaPlugin;

@WailaPlugin
public class WailaIntegration implements IWailaPlugin {
    @Override
    public void register(IWailaRegistrar iWailaRegistrar) {
        WailaBodyProvider.registerWaila(iWailaRegistrar);
    }
}
