package unnamed;

import javax.annotation.Nullable;

import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.jetbrains.annotations.NotNull;

import ru.nikitavov.starngelib.api.block.CustomBlock;
import ru.nikitavov.starngelib.api.block.StrangeLibProperties;

/** The trading terminal: master block of the 2x2x2 market multiblock (with an AE2 node when AE2 is loaded). */
public class DarkTradeBlock extends CustomBlock {

    public DarkTradeBlock() {
        super("borealisexpansion", ExpansionMod.instance.getDefaultCreativeTab(), "trading_terminal", Material.field_151573_f);
        this.func_149711_c(5f);
        this.func_149752_b(10f);
        this.setHarvestLevel("pickaxe", 2);
        this.func_149672_a(SoundType.field_185852_e);
        this.func_149713_g(0);
        this.func_180632_j(this.func_176223_P().func_177226_a(StrangeLibProperties.FACING, EnumFacing.NORTH));
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return ((EnumFacing) state.func_177229_b(StrangeLibProperties.FACING)).func_176736_b();
    }

    @NotNull
    @Override
    public IBlockState func_176203_a(int meta) {
        return this.func_176223_P().func_177226_a(StrangeLibProperties.FACING, EnumFacing.func_176731_b(meta & 3));
    }

    @NotNull
    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, StrangeLibProperties.FACING);
    }

    @Override
    public boolean hasTileEntity(IBlockState state) {
        return true;
    }

    @Nullable
    @Override
    public TileEntity createTileEntity(World world, IBlockState state) {
        return MultiblockTileEntity.isAe2Loaded() ? new MarketNodeTile() : new MultiblockTileEntity();
    }

    @Override
    public boolean func_176196_c(World world, BlockPos pos) {
        if (!super.func_176196_c(world, pos)) {
            return false;
        }
        for (EnumFacing facing : EnumFacing.field_176754_o) {
            for (BlockPos offset : MultiblockTileEntity.rotateOffsets(facing, false)) {
                BlockPos target = pos.func_177971_a(offset);
                if (!world.func_180495_p(target).func_177230_c().func_176200_f(world, target)) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
        world.func_180501_a(pos, state.func_177226_a(StrangeLibProperties.FACING, placer.func_174811_aO()), 2);
        super.func_180633_a(world, pos, state, placer, stack);
        if (!world.field_72995_K) {
            TileEntity tileEntity = world.func_175625_s(pos);
            if (tileEntity instanceof MultiblockTileEntity) {
                ((MultiblockTileEntity) tileEntity).formMultiblock();
            }
        }
    }

    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        if (world.field_72995_K) ExploreClientHandler.onBlockInteract(pos);
        return true;
    }

    @Override
    public boolean rotateBlock(World world, BlockPos pos, EnumFacing axis) {
        return false;
    }

    @Override
    public boolean func_149662_c(@NotNull IBlockState state) {
        return false;
    }

    @Override
    public boolean func_149686_d(@NotNull IBlockState state) {
        return false;
    }

    @NotNull
    @Override
    public EnumBlockRenderType func_149645_b(IBlockState state) {
        return EnumBlockRenderType.ENTITYBLOCK_ANIMATED;
    }
}
