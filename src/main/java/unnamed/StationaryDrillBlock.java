/*
 * Stationary drill block. It binds StationaryDrillTile and GUI id 12, renders with cutout, and is
 * neither a full cube nor opaque, with a box three quarters of a block tall. A right-click first
 * tries a bucket fluid exchange and only otherwise falls through to the base machine behaviour.
 */
package unnamed;

import javax.annotation.Nonnull;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.nikitavov.starngelib.util.fluiduitl.FluidHandler;

public class StationaryDrillBlock extends BlockMachineBase<StationaryDrillTile> {
    public static final AxisAlignedBB BOUNDING_BOX = new AxisAlignedBB(0.0, 0.0, 0.0, 1.0, 0.75, 1.0);

    public StationaryDrillBlock() {
        super("stationary_drill");
        this.field_149785_s = true;
        this.guiId = 12;
        this.setTileProvider(StationaryDrillTile::new);
    }

    @Override
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        // On the client the click is reported as handled without doing anything, so the server
        // does the real work.
        if (worldIn.field_72995_K)
            return true;
        // A sneaking player gets false, so the drill does not consume the click.
        if (playerIn.func_70093_af()) {
            return false;
        } else {
            // A successful bucket exchange ends the click before the base handler runs.
            if (FluidHandler.bucketInteractWithBlock(playerIn, hand, worldIn, pos, false)) {
                return true;
            }

            return super.func_180639_a(worldIn, pos, state, playerIn, hand, facing, hitX, hitY, hitZ);
        }
    }

    @Nonnull
    @Override
    @SideOnly(Side.CLIENT)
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

    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        return BOUNDING_BOX;
    }
}
