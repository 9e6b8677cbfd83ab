package unnamed;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class DarkDustBlock extends BlockMachineBase<PulverizerTile> {

    public DarkDustBlock() {
        super("one_pulverizer");
        this.guiId = 22;
        this.setTileProvider(SuperPulverizerTile::new);
    }

    @Override
    public boolean func_176196_c(World world, BlockPos pos) {
        if (!super.func_176196_c(world, pos)) return false;
        for (BlockPos offset : SuperPulverizerTile.OFFSETS) {
            BlockPos at = pos.func_177971_a(offset);
            if (!world.func_180495_p(at).func_177230_c().func_176200_f(world, at)) return false;
        }
        return true;
    }

    @Override
    public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
        super.func_180633_a(world, pos, state, placer, stack);
        TileEntity tile = world.func_175625_s(pos);
        if (tile instanceof SuperPulverizerTile) {
            ((SuperPulverizerTile) tile).buildStructure();
        }
    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    @Override
    public boolean func_149686_d(IBlockState state) {
        return false;
    }

    @Override
    public EnumBlockRenderType func_149645_b(IBlockState state) {
        return EnumBlockRenderType.ENTITYBLOCK_ANIMATED;
    }
}
