/*
 * Declares the contract each side's proxy must fill in: the three loading stages, item model
 * registration, item use and access to the server. It has two concrete helpers. createMiner builds
 * a new MiningHelper on each call, and getPlayerByUuid finds a player through whatever server the
 * subclass's getServer returns.
 */
package su.selleria.borealisexpansion.proxy;

import java.util.UUID;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

import unnamed.MiningHelper;

public abstract class CommonProxy {
    public abstract void preInit(FMLPreInitializationEvent event);

    public abstract void init(FMLInitializationEvent event);

    public abstract void postInit(FMLPostInitializationEvent event);

    public abstract void registerItemModel(Item item, int meta, String id);

    public abstract EnumActionResult onItemUse(EntityPlayer player, World worldIn, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ);

    /**
     * Nothing is cached, so each call returns a separate MiningHelper.
     */
    public MiningHelper createMiner() {
        return new MiningHelper();
    }

    public abstract MinecraftServer getServer();

    /**
     * Returns null when getServer gives null; otherwise the result of the lookup through the
     * server's player list is passed back unchanged.
     */
    public EntityPlayer getPlayerByUuid(UUID uuid) {
        MinecraftServer server = getServer();
        if (server == null) {
            return null;
        }
        return server.func_184103_al().func_177451_a(uuid);
    }
}
