package unnamed;

import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;

/** The selection outline of a multiblock: the whole structure's bounds around its controller, whichever part is looked at. */
public class MultiblockBounds {

    public static AxisAlignedBB getSelectedBox(CapabilityTileInterface tile, BlockPos controllerPos, BlockPos partPos) {
        return tile.getBoundingBox(controllerPos);
    }
}
