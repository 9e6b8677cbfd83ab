// Stand-in for Minecraft 1.12.2: a server world.
package net.minecraft.world;

import net.minecraft.profiler.Profiler;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.IThreadListener;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.ChunkProviderServer;
import net.minecraft.world.storage.ISaveHandler;
import net.minecraft.world.storage.WorldInfo;
import net.minecraft.world.storage.loot.LootTableManager;
import com.google.common.util.concurrent.ListenableFuture;

public class WorldServer extends World implements IThreadListener {
    private final MinecraftServer server;

    public WorldServer(MinecraftServer server, ISaveHandler saveHandler, WorldInfo info, int dimensionId, Profiler profiler) {
        super(saveHandler, info, providerFor(dimensionId), profiler, false);
        this.server = server;
        this.field_184151_B = new LootTableManager(null);
    }

    private static WorldProvider providerFor(int dimensionId) {
        WorldProvider provider = new WorldProvider();
        provider.setDimension(dimensionId);
        if (dimensionId == -1) provider.setDimensionType(DimensionType.NETHER);
        else if (dimensionId == 1) provider.setDimensionType(DimensionType.THE_END);
        return provider;
    }

    public MinecraftServer func_73046_m() { return server; }

    protected IChunkProvider func_72970_h() { return new ChunkProviderServer(this, null); }

    protected boolean func_175680_a(int x, int z, boolean allowEmpty) { return true; }

    public ListenableFuture<Object> func_152344_a(Runnable task) { return server.func_152344_a(task); }

    public boolean func_152345_ab() { return server.func_152345_ab(); }
}
