// Stand-in for TerraFirmaCraft (1.12): the mod's blocks, with the raw-stone blocks known to it.
package net.dries007.tfc.objects.blocks;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;

public final class BlocksTFC {
    private static final Set<Block> RAW_STONE = Collections.newSetFromMap(new IdentityHashMap<>());

    private BlocksTFC() {
    }

    public static boolean isRawStone(IBlockState state) {
        return state != null && RAW_STONE.contains(state.func_177230_c());
    }
}
