/*
 * Client-side renderer that draws multiblock tiles with the trading terminal model and turns it to
 * face the block's facing. Once the multiblock is formed, it also shifts the model one block along
 * X.
 */
package unnamed;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class RotatableTileRenderer extends FacingGeoBlockRenderer<MultiblockTileEntity> {
    public RotatableTileRenderer() {
        super(new TradingTerminalModel());
    }

    @Override
    protected void rotateBlock(EnumFacing facing) {
        super.rotateBlock(facing);
        if (tile != null && tile.isFormedState()) {
            // The shift is applied after the rotation, so it acts in the rotated frame and follows
            // the facing.
            GlStateManager.func_179109_b(-1.0f, 0.0f, 0.0f);
        }
    }

    public boolean shouldRenderTile(MultiblockTileEntity entity) {
        return true;
    }

    /**
     * The game's global-renderer query is forwarded to shouldRenderTile, which always returns
     * true.
     */
    public boolean func_188185_a(MultiblockTileEntity tileEntity) {
        return shouldRenderTile(tileEntity);
    }
}
