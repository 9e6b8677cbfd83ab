/*
 * Adds a market status line to the Waila tooltip body for MultiblockTileEntity blocks, read from
 * two boolean flags in the tile NBT the accessor supplies.
 */
package unnamed;

import java.util.List;

import javax.annotation.Nonnull;

import mcp.mobius.waila.api.IWailaConfigHandler;
import mcp.mobius.waila.api.IWailaDataAccessor;
import mcp.mobius.waila.api.IWailaDataProvider;
import mcp.mobius.waila.api.IWailaRegistrar;

import net.minecraft.client.resources.I18n;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class MarketWailaProvider implements IWailaDataProvider {

    private static final String marketFormedKey = "bexp:marketFormed";
    private static final String marketMeOkKey = "bexp:marketMeOk";

    public static void registerProviders(IWailaRegistrar registrar) {
        // One instance serves as both the body provider and the NBT provider.
        MarketWailaProvider instance = new MarketWailaProvider();
        registrar.registerBodyProvider(instance, MultiblockTileEntity.class);
        registrar.registerNBTProvider(instance, MultiblockTileEntity.class);
    }

    @Nonnull
    @Override
    public List<String> getWailaBody(ItemStack itemStack, List<String> currentToolTip, IWailaDataAccessor accessor, IWailaConfigHandler config) {
        appendStatus(currentToolTip, accessor.getNBTData());
        return currentToolTip;
    }

    /**
     * Checks only that the formed key is present, whatever its value.
     */
    static boolean hasMarketTag(NBTTagCompound tag) {
        return tag.func_74764_b(marketFormedKey);
    }

    /**
     * A missing or false formed flag reads as false and adds the inactive line; otherwise the ME
     * flag picks between the working and working-without-ME lines, so exactly one line is added.
     */
    static void appendStatus(List<String> tips, NBTTagCompound tileTag) {
        if (!tileTag.func_74767_n(marketFormedKey)) {
            tips.add(I18n.func_135052_a("waila.borealisexpansion.map_portal.inactive"));
            return;
        }
        tips.add(I18n.func_135052_a(tileTag.func_74767_n(marketMeOkKey)
                ? "waila.borealisexpansion.market.working"
                : "waila.borealisexpansion.market.working_no_me"));
    }
}
