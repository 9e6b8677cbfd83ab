// Stand-in for Applied Energistics 2 API (1.12): a position in a world.
package appeng.api.util;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class DimensionalCoord {
    private final World world;
    private final BlockPos pos;

    public DimensionalCoord(TileEntity tile) {
        this.world = tile.field_145850_b;
        this.pos = tile.field_174879_c;
    }

    public World getWorld() {
        return world;
    }

    public BlockPos getPos() {
        return pos;
    }
}
