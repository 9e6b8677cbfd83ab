/*
 * Machine block for grindstone tiles, using GUI id 3. It opens the machine only on the server and
 * only when the player is not sneaking.
 */
package unnamed;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class GrindstoneBlock extends BlockMachineBase<BorealisGrindstone> {
    public GrindstoneBlock() {
        super("grindstone");

        this.guiId = 3;
        this.setTileProvider(BorealisGrindstone::new);
    }

    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        // On the client it reports the click as handled without doing anything more, and the
        // server side does the real work.
        if (world.field_72995_K)
            return true;

        // A sneaking player gets false, so the click is not treated as handled here.
        if (player.func_70093_af())
            return false;

        return super.func_180639_a(world, pos, state, player, hand, facing, hitX, hitY, hitZ);
    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        // Marked as not an opaque cube.
        return false;
    }
}
