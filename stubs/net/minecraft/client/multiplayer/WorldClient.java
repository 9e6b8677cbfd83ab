// Stand-in for Minecraft 1.12.2: the client world.
package net.minecraft.client.multiplayer;

import net.minecraft.profiler.Profiler;
import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.storage.ISaveHandler;
import net.minecraft.world.storage.WorldInfo;

public class WorldClient extends World {
    public WorldClient(ISaveHandler saveHandler, WorldInfo info, WorldProvider provider, Profiler profiler) {
        super(saveHandler, info, provider, profiler, true);
    }

    @Override
    protected IChunkProvider func_72970_h() {
        return null;
    }

    @Override
    protected boolean func_175680_a(int x, int z, boolean allowEmpty) {
        return true;
    }
}
