// Stand-in for Minecraft 1.12.2: a 16x16 column of a world.
package net.minecraft.world.chunk;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class Chunk {
    public final int field_76635_g;
    public final int field_76647_h;
    private final World world;

    public Chunk(World world, int x, int z) {
        this.world = world;
        this.field_76635_g = x;
        this.field_76647_h = z;
    }

    public World func_177412_p() { return world; }

    /** The tile entities of the world that stand in this chunk, by position. */
    public Map<BlockPos, TileEntity> func_177434_r() {
        Map<BlockPos, TileEntity> tiles = new HashMap<>();
        for (TileEntity te : world.field_147482_g) {
            BlockPos pos = te.func_174877_v();
            if (pos.func_177958_n() >> 4 == field_76635_g && pos.func_177952_p() >> 4 == field_76647_h) tiles.put(pos, te);
        }
        return tiles;
    }

    public void func_76630_e() {}
}
