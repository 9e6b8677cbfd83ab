package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.ForgeChunkManager;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

/** Each server tick, holds the chunks within its tier of every loader whose keepChunkLoaded() answers true. */
@Mod.EventBusSubscriber(modid = "borealisexpansion")
public final class ChunkLoaders {
    private static final Map<ExpansionTile, ForgeChunkManager.Ticket> tickets = new HashMap<>();

    /** Tickets saved with a world are let go: its loaders take new ones as they tick. */
    public static void ticketsLoaded(List<ForgeChunkManager.Ticket> loaded, World world) {
        loaded.forEach(ForgeChunkManager::releaseTicket);
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        MinecraftServer server = FMLCommonHandler.instance().getMinecraftServerInstance();
        if (event.phase != TickEvent.Phase.END || server == null) return;
        for (WorldServer world : server.field_71305_c)
            for (TileEntity tile : new ArrayList<>(world.field_147482_g))
                if (tile instanceof ExpansionTile) drive((ExpansionTile) tile);
        tickets.entrySet().removeIf(e -> {
            if (!((TileEntity) e.getKey()).func_145837_r()) return false;
            ForgeChunkManager.releaseTicket(e.getValue());
            return true;
        });
    }

    private static void drive(ExpansionTile loader) {
        ForgeChunkManager.Ticket ticket = tickets.get(loader);
        if (!loader.keepChunkLoaded()) {
            if (ticket == null) return;
            ForgeChunkManager.releaseTicket(tickets.remove(loader));
            loader.refreshState();
            return;
        }
        if (ticket != null || (ticket = ForgeChunkManager.requestTicket(ExpansionMod.instance, loader.getWorld(), ForgeChunkManager.Type.NORMAL)) == null) return;
        tickets.put(loader, ticket);
        ChunkPos centre = new ChunkPos(loader.getPos());
        for (int x = -loader.getLoaderTier(); x <= loader.getLoaderTier(); x++)
            for (int z = -loader.getLoaderTier(); z <= loader.getLoaderTier(); z++)
                ForgeChunkManager.forceChunk(ticket, new ChunkPos(centre.field_77276_a + x, centre.field_77275_b + z));
        loader.activate();
    }
}
