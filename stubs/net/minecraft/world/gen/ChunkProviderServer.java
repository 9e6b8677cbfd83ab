// Stand-in for Minecraft 1.12.2: server chunk provider (chunks are plain markers, loaded on first use; block data lives in the World).
package net.minecraft.world.gen;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.WorldServer;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.ChunkEvent;

public class ChunkProviderServer implements IChunkProvider {
    public final IChunkGenerator field_186029_c;
    public final WorldServer field_73251_h;
    private final Map<Long, Chunk> loaded = new HashMap<>();

    public ChunkProviderServer(WorldServer world, IChunkGenerator generator) {
        this.field_73251_h = world;
        this.field_186029_c = generator;
    }

    public Chunk func_186026_b(int x, int z) { return loaded.get(key(x, z)); }

    public Chunk func_186025_d(int x, int z) {
        Chunk chunk = func_186026_b(x, z);
        if (chunk == null) {
            chunk = new Chunk(field_73251_h, x, z);
            loaded.put(key(x, z), chunk);
            MinecraftForge.EVENT_BUS.post(new ChunkEvent.Load(chunk));
        }
        return chunk;
    }

    private static long key(int x, int z) { return (x & 0xFFFFFFFFL) | (z & 0xFFFFFFFFL) << 32; }

    public boolean func_73156_b() { return false; }

    public String func_73148_d() { return "ServerChunkCache"; }

    public boolean func_191062_e(int x, int z) { return true; }
}
