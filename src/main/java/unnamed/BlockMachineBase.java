/*
 * Builds a machine block whose state packs a facing and an active flag into metadata and which
 * always owns a tile entity made by an injected provider. On placement the block turns to face the
 * placer. A server-side right-click opens the GUI numbered by guiId when the tile holds an
 * inventory. createTileEntity relies on the provider, so setTileProvider must be called before any
 * tile is created.
 */
package unnamed;

import java.util.function.BiFunction;

import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import ru.nikitavov.starngelib.api.block.StrangeLibProperties;
import ru.nikitavov.starngelib.api.block.tileBlock.BlockWithComponent;
import ru.nikitavov.starngelib.api.tile.TileWithComponent;
import ru.nikitavov.starngelib.api.tile.TileWithInventory;

public abstract class BlockMachineBase<T extends TileWithComponent> extends BlockWithComponent<T> {

    /**
     * GUI id passed to openGui; it stays 0 unless a subclass assigns it.
     */
    protected int guiId;

    public BlockMachineBase(String registryName) {
        super("borealisexpansion", ModTabs.TAB, registryName, Material.field_151573_f);

        this.func_149711_c(2.0F);
        this.setHarvestLevel("pickaxe", 1);
        this.func_149672_a(SoundType.field_185852_e);
        // Default state faces north and is inactive.
        this.func_180632_j(this.func_176223_P().func_177226_a(StrangeLibProperties.FACING, EnumFacing.NORTH).func_177226_a(StrangeLibProperties.ACTIVE, false));
    }

    @Override
    public void setTileProvider(BiFunction<World, IBlockState, T> tileProvider) {
        this.tileProvider = tileProvider;
    }

    @Override
    public int func_176201_c(IBlockState state) {
        EnumFacing TEMP = state.func_177229_b(StrangeLibProperties.FACING);
        // Facing ordinal fills bits 0 to 2 and the active flag sets bit 3, e.g. east (ordinal 5)
        // while active gives 5 | 8 = 13.
        return TEMP.ordinal() | (state.func_177229_b(StrangeLibProperties.ACTIVE) ? 8 : 0);
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        // Reverses the encoding: meta 13 gives facing index 13 & 7 = 5 and active true, since 13 &
        // 8 = 8.
        return this.func_176223_P().func_177226_a(StrangeLibProperties.FACING, EnumFacing.func_82600_a(meta & 7)).func_177226_a(StrangeLibProperties.ACTIVE, (meta & 8) > 0);
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, StrangeLibProperties.FACING, StrangeLibProperties.ACTIVE);
    }

    public TileEntity createTileEntity(World world, IBlockState state) {
        return (TileEntity) tileProvider.apply(world, state);
    }

    public boolean hasTileEntity(IBlockState state) {
        return true;
    }

    @Override
    public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
        // Sets facing opposite to the placer's horizontal facing, so the front looks back at the
        // player; flag 2 sends the change to clients.
        world.func_180501_a(pos, state.func_177226_a(StrangeLibProperties.FACING, placer.func_174811_aO().func_176734_d()), 2);
        super.func_180633_a(world, pos, state, placer, stack);
    }

    @Override
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing side, float hitX, float hitY, float hitZ) {
        // On the client side the click counts as handled, and only the server opens the GUI.
        if (worldIn.field_72995_K) return true;

        if (worldIn.func_175625_s(pos) instanceof TileWithInventory){
            playerIn.openGui("borealisexpansion", guiId, worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
            return true;
        }

        // The click is consumed even when the tile has no inventory.
        return true;
    }

    // The block itself drops nothing
    @Override
    public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune)
    {
    }
}
