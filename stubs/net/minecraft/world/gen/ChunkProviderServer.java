// Stand-in for Minecraft 1.12.2: server chunk provider (chunks are plain markers; block data lives in the World).
package net.minecraft.world.gen;

import net.minecraft.world.WorldServer;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.IChunkProvider;

public class ChunkProviderServer implements IChunkProvider {
    public final IChunkGenerator field_186029_c;
    public final WorldServer field_73251_h;

    public ChunkProviderServer(WorldServer world, IChunkGenerator generator) {
        this.field_73251_h = world;
        this.field_186029_c = generator;
    }

    public Chunk func_186026_b(int x, int z) { return new Chunk(field_73251_h, x, z); }

    public Chunk func_186025_d(int x, int z) { return new Chunk(field_73251_h, x, z); }

    public boolean func_73156_b() { return false; }

    public String func_73148_d() { return "ServerChunkCache"; }

    public boolean func_191062_e(int x, int z) { return true; }
}
