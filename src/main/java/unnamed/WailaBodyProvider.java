/*
 * Adds status lines to the WAILA tooltip of CapabilityTileInterface tiles, choosing the market or
 * the map portal formatter based on the tile's NBT.
 */
package unnamed;

import java.util.List;

import javax.annotation.Nonnull;

import mcp.mobius.waila.api.IWailaConfigHandler;
import mcp.mobius.waila.api.IWailaDataAccessor;
import mcp.mobius.waila.api.IWailaDataProvider;
import mcp.mobius.waila.api.IWailaRegistrar;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class WailaBodyProvider implements IWailaDataProvider {
    public static void registerWaila(IWailaRegistrar r) {
        WailaBodyProvider p = new WailaBodyProvider();
        // One instance serves as both the body provider and the NBT provider for
        // CapabilityTileInterface.
        r.registerBodyProvider(p, CapabilityTileInterface.class);
        r.registerNBTProvider(p, CapabilityTileInterface.class);
    }

    @Nonnull
    @Override
    public List<String> getWailaBody(ItemStack stack, List<String> tooltip, IWailaDataAccessor accessor, IWailaConfigHandler config) {
        NBTTagCompound nbt = accessor.getNBTData();
        // Market data wins when present, and a portal is described only otherwise; with neither,
        // the tooltip comes back unchanged. The list passed in is the one appended to and
        // returned.
        if (MarketWailaProvider.hasMarketTag(nbt)) MarketWailaProvider.appendStatus(tooltip, nbt);
        else if (MapPortalWailaProvider.isLinked(nbt)) MapPortalWailaProvider.appendBody(tooltip, nbt);
        return tooltip;
    }
}
