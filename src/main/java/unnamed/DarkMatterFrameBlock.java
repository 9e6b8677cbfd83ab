package unnamed;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class DarkMatterFrameBlock extends Block {

    public static Block INSTANCE;

    public DarkMatterFrameBlock() {
        super(Material.field_151573_f);
        setRegistryName("borealisexpansion", "multiblock_proxy");
        func_149663_c("borealisexpansion.multiblock_proxy");
    }

    @Override
    public boolean hasTileEntity(IBlockState state) {
        return true;
    }

    @Override
    public TileEntity createTileEntity(World world, IBlockState state) {
        return new MultiblockPartTile();
    }

    @Override
    public void func_180663_b(World world, BlockPos pos, IBlockState state) {
        TileEntity tile = world.func_175625_s(pos);
        if (tile instanceof MultiblockPartTile) {
            ((MultiblockPartTile) tile).breakMaster();
        }
        super.func_180663_b(world, pos, state);
    }

    @Override
    public EnumBlockRenderType func_149645_b(IBlockState state) {
        return EnumBlockRenderType.INVISIBLE;
    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        return false;
    }
}
