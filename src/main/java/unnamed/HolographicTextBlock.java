/*
 * Machine block that creates a HolographicTextTile and opens its screen when the block is
 * right-clicked.
 */
package unnamed;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class HolographicTextBlock extends BlockMachineBase<HolographicTextTile> {

    public HolographicTextBlock()
    {
        super("holographic_text");
        this.setTileProvider(HolographicTextTile::new);
    }

    @Override
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
    {
        TileEntity tileEntity = worldIn.func_175625_s(pos);

        if (tileEntity instanceof HolographicTextTile)
        {
            // The screen is opened only on the server side, but true is returned on both sides
            // whenever the tile matches, so the click counts as handled on each side.
            if (!worldIn.field_72995_K)
                playerIn.openGui("borealisexpansion", 18, worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());

            return true;
        }

        return false;
    }
}
