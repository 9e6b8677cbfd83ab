/*
 * Machine block that opens GUI 11 and gets DragonFarmTile instances through the base class's tile
 * provider. It declines activation when the player's func_70093_af check is true, draws in the
 * cutout layer, and returns false from both state queries.
 */
package unnamed;

import javax.annotation.Nonnull;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class DragonFarmBlock extends BlockMachineBase<DragonFarmTile> {

    public DragonFarmBlock() {
        super("dragonfarm");
        guiId = 11;
        setTileProvider(DragonFarmTile::new);
    }

    @Override
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        // Returning false here skips the base class activation entirely, so this block does not
        // handle the interaction for that player.
        if(playerIn.func_70093_af()) {
            return false;
        }

        return super.func_180639_a(worldIn, pos, state, playerIn, hand, facing, hitX, hitY, hitZ);
    }

    @Nonnull
    @SideOnly(Side.CLIENT)
    @Override
    public BlockRenderLayer func_180664_k() {
        return BlockRenderLayer.CUTOUT;
    }

    @Override
    public boolean func_149686_d(IBlockState state) {
        return false;
    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        return false;
    }
}
