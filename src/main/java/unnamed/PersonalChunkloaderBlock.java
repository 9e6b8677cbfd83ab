/*
 * Defines the personal chunkloader machine block, with ChunkloaderTile instances created by the
 * base class's tile provider. Its rendering flags mark it as non-opaque, not a full block and not
 * a full cube, drawn in the cutout layer. Its tooltip expands while Shift is held.
 */
package unnamed;

import java.util.List;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.jetbrains.annotations.Nullable;

@ParametersAreNonnullByDefault
public final class PersonalChunkloaderBlock extends BlockMachineBase<ChunkloaderTile> {

    public PersonalChunkloaderBlock() {
        super("personal_chunkloader");
        this.guiId = 19;
        this.setTileProvider(ChunkloaderTile::new);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_190948_a(ItemStack itemStack,
                              @Nullable World world,
                              List<String> list,
                              ITooltipFlag tooltipFlag) {
        super.func_190948_a(itemStack, world, list, tooltipFlag);
        // Holding Shift appends the keys desc0, desc1 and desc2; otherwise only the descShift key
        // is added. The tooltip therefore always has the base lines plus either one or three more.
        if (GuiScreen.func_146272_n()) {
            for (int i = 0; i < 3; i++) {
                list.add(I18n.func_135052_a("tile.borealisexpansion.personal_chunkloader.desc" + i));
            }
        } else {
            list.add(I18n.func_135052_a("gui.borealisexpansion.descShift"));
        }
    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    @Override
    public boolean func_149730_j(IBlockState state) {
        return false;
    }

    @Override
    public boolean func_149686_d(IBlockState state) {
        return false;
    }

    @Override
    public BlockRenderLayer func_180664_k() {
        return BlockRenderLayer.CUTOUT;
    }

}
