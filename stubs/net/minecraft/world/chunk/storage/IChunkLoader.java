// Stand-in for Minecraft 1.12.2: chunk storage.
package net.minecraft.world.chunk.storage;

import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;

public interface IChunkLoader {
    Chunk func_75815_a(World world, int x, int z) throws java.io.IOException;

    void func_75816_a(World world, Chunk chunk) throws Exception;

    void func_75819_b(World world, Chunk chunk) throws java.io.IOException;

    void func_75817_a();

    void func_75818_b();

    boolean func_191063_a(int x, int z);
}
