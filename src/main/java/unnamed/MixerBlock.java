/*
 * Mixer machine block with gui id 0 that passes server-side, non-sneaking right-clicks to the base
 * machine block and reports itself as not an opaque cube.
 */
package unnamed;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class MixerBlock extends BlockMachineBase<TileMixer> {
    public MixerBlock() {
        super("mixer");
        guiId = 0;
        setTileProvider(TileMixer::new);
    }

    @Override
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        // On the client the click is reported as handled with no further work; only the server
        // side runs the base handling.
        if(worldIn.field_72995_K) return true;
        // Sneaking players get false, so the block does not consume the click.
        if(playerIn.func_70093_af()) return false;
        return super.func_180639_a(worldIn, pos, state, playerIn, hand, facing, hitX, hitY, hitZ);
    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        return false;
    }
}
