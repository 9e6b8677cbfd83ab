/*
 * Draws the item held by an ItemDisplayTile at the block centre, and advances and stores a
 * rotation on the tile each frame when its speed is positive.
 */
package unnamed;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

public class ItemDisplayRenderer extends TileEntitySpecialRenderer<ItemDisplayTile> {

    /**
     * Rotation lives on the tile, not in the renderer, so it carries over between frames; when the
     * stack test fails it is reset to 90 instead.
     */
    public void renderItem(ItemDisplayTile display, double x, double y, double z, float partialTicks, int destroyStage, float alpha){
        ItemStack item = display.getStack();
        if(!item.func_190926_b()){
            float rotation = display.getRotation();
            final float speed = display.getSpeed();
            // Speed only gates the spin, and any positive value steps by the same amount: rotation
            // 359 with partialTicks 0.5 becomes 359.9, and the next such frame wraps 360.8 to 0.8.
            if (speed > 0) {
                rotation = (rotation + 0.4f + partialTicks) % 360;
                display.setRotation(rotation);
            }
            // The transform calls get a block-centred offset with y at 0.48, a uniform 0.4 factor,
            // and the stored angle times 3 about axis (0,1,0), all between the opening call and
            // the closing call after rendering.
            GlStateManager.func_179094_E();
            GlStateManager.func_179137_b(x + 0.5, y + 0.48, z + 0.5);
            GlStateManager.func_179139_a(0.4, 0.4, 0.4);
            GlStateManager.func_179114_b(rotation * 3f, 0, 1, 0);
            Minecraft.func_71410_x().func_175599_af().func_181564_a(item, ItemCameraTransforms.TransformType.FIXED);
            GlStateManager.func_179121_F();
        }else{
            display.setRotation(90);
        }
    }

    @Override
    public void func_192841_a(ItemDisplayTile entity, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
        renderItem(entity, x, y, z, partialTicks, destroyStage, alpha);
    }
}
