/*
 * Draws the animated ore model for an OreTileEntity, which spins only while the tile has workers.
 * renderOre keeps the animation clock on the tile, orients the model by the block's facing, then
 * tints and textures it. Afterwards it restores lighting and colour. The dispatcher entry point
 * just forwards to renderOre.
 */
package unnamed;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;

import org.jetbrains.annotations.NotNull;
import org.lwjgl.opengl.GL11;

import ru.nikitavov.starngelib.api.block.StrangeLibProperties;
import ru.nikitavov.starngelib.client.ClientTickHandler;
import ru.nikitavov.starngelib.util.render.GuiRenderUtil;

public class OreRenderer extends TileEntitySpecialRenderer<OreTileEntity> {
    private final SpinningModel animator = new SpinningModel();

    public void renderOre(@NotNull OreTileEntity tile, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
        long currTicks = ClientTickHandler.ticksInGame;
        float renderTicks = 0;
        // The first frame with workers stores the current tick as the start: with start 1000, now
        // 1010 and partial 0.5, the model is at 10.5 ticks. With no workers the start resets to
        // zero, so the next run begins again from zero.
        if (tile.getWorkers() > 0) {
            if (tile.getStartTick() == 0) {
                tile.setStartTick(currTicks);
            }
            renderTicks = currTicks - tile.getStartTick() + partialTicks;
        } else {
        	tile.setStartTick(0);
        }

        EnumFacing facing = func_178459_a().func_180495_p(tile.func_174877_v()).func_177229_b(StrangeLibProperties.FACING);
        GlStateManager.func_179094_E();
        GlStateManager.func_179137_b(x, y, z);
        // EAST and any other facing get no change. The other three shift the model, and SOUTH and
        // NORTH also rotate it 90 degrees about the vertical axis.
        switch (facing) {
            case SOUTH:
                GlStateManager.func_179114_b(90.0F, 0.0F, 1.0F, 0.0F);
                GlStateManager.func_179137_b(-0.685D, 0D, 0D);
                break;
            case WEST:
            	GlStateManager.func_179137_b(0.315D, 0D, 0D);
                break;
            case NORTH:
                GlStateManager.func_179114_b(90F, 0F, 1F, 0F);
                GlStateManager.func_179109_b(-1F, 0F, 0F);
                break;
            default:
                break;
        }
        GL11.glDisable(GL11.GL_LIGHTING);
        GuiRenderUtil.setColor(0xC9C5C7);
        this.func_147499_a(new ResourceLocation("minecraft", "textures/blocks/stone_diorite.png"));
        animator.renderSpinning(partialTicks, renderTicks);
        GlStateManager.func_179121_F();
        // Lighting is switched back on and the colour reset to opaque white, so later renderers
        // are not tinted.
        GL11.glEnable(GL11.GL_LIGHTING);
        GL11.glColor4f(1f, 1f, 1f, 1f);
    }

	@Override
	public void func_192841_a(@NotNull OreTileEntity te, double x, double y, double z, float partialTicks,
			int destroyStage, float alpha) {
		renderOre(te, x, y, z, partialTicks, destroyStage, alpha);
	}
}
