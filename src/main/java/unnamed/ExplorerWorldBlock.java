/*
 * Machine block registered as "explorer_world" that sets guiId 10, supplies ExplorerWorldTile as
 * its tile, renders as a cutout model and adds one translated tooltip line.
 */
package unnamed;

import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.jetbrains.annotations.Nullable;

public class ExplorerWorldBlock extends BlockMachineBase<ExplorerWorldTile> {

    public ExplorerWorldBlock() {
        super("explorer_world");
        guiId = 10;
        setTileProvider(ExplorerWorldTile::new);
    }

    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        // When field_72995_K is set the click is reported handled without further work; when the
        // player's func_70093_af is true it returns false; only other cases reach the base
        // handler.
        if(world.field_72995_K) return true;
        if(player.func_70093_af()) return false;

        return super.func_180639_a(world, pos, state, player, hand, facing, hitX, hitY, hitZ);
    }

    /**
     * Both state checks answer false for every state, and the block renders as a regular model.
     */
    @Override
    public boolean func_149662_c(IBlockState bst) {
        return false;
    }

    @Override
    public boolean func_149686_d(IBlockState bst) {
        return false;
    }

    @Override
    public EnumBlockRenderType func_149645_b(IBlockState state) {
        return EnumBlockRenderType.MODEL;
    }

    /**
     * Client only; the cutout layer draws fully transparent pixels of the model as holes.
     */
    @Override
    @SideOnly(Side.CLIENT)
    public BlockRenderLayer func_180664_k() {
        return BlockRenderLayer.CUTOUT;
    }

    /**
     * Always adds one line from the explorer_world.tip key, whatever the stack or flag.
     */
    @Override
    public void func_190948_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        tooltip.add(I18n.func_135052_a("tile.borealisexpansion.explorer_world.tip"));
    }
}
