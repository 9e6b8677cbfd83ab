package unnamed;

import mcp.mobius.waila.api.IWailaPlugin;
import mcp.mobius.waila.api.IWailaRegistrar;
import mcp.mobius.waila.api.WailaPlugin;

@WailaPlugin
public class WailaIntegration implements IWailaPlugin {
    @Override
    public void register(IWailaRegistrar iWailaRegistrar) {
        MarketWailaProvider.registerProviders(iWailaRegistrar);
        MapPortalWailaProvider.register(iWailaRegistrar);
        WailaBodyProvider.registerWaila(iWailaRegistrar);
    }
}
