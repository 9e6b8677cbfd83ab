/*
 * Renders a duplicator tile's item floating and turning above the block. While the tile is
 * creating, the angle and vertical bob come from the client tick counter and are written back to
 * the tile, so the item holds its last pose once creation stops. With no item, the stored pose
 * resets to 90 degrees and no lift.
 */
package unnamed;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.item.ItemStack;

import ru.nikitavov.starngelib.client.ClientTickHandler;

public class SpinningItemRenderer extends TileEntitySpecialRenderer<DuplicatorTile> {

    public void renderItem(DuplicatorTile te, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
        ItemStack stack = te.getRenderItem();
        if (!stack.func_190926_b()) {
            float speed = te.getSpeed();
            float bobFactor = te.getEfficiency();
            if (te.getProcessCreation() > 0) {
                // The angle wraps at 360 and is tripled when rotating, so each wrap gives three
                // full turns.
                speed = (ClientTickHandler.ticksInGame + partialTicks) % 360;
                te.setSpeed(speed);
                // Tick mod 40 minus 20 forms a triangle wave; tick 10 gives |10 - 20| / 500 =
                // 0.02.
                bobFactor = Math.abs((ClientTickHandler.ticksInGame + partialTicks) % 40 - 20) / 500; // [0, 0.04]
                te.setEfficiency(bobFactor);
            }
            // The push and matching pop keep this translate, scale and rotate from affecting later
            // rendering.
            GlStateManager.func_179094_E();

            GlStateManager.func_179137_b(x + 0.5, y + bobFactor + 0.54, z + 0.5);
            GlStateManager.func_179139_a(0.4, 0.4, 0.4);
            GlStateManager.func_179114_b(speed * 3, 0, 1f, 0);

            Minecraft.func_71410_x().func_175599_af().func_181564_a(stack, ItemCameraTransforms.TransformType.FIXED);

            GlStateManager.func_179121_F();
        } else {
            te.setSpeed(90.0F);
            te.setEfficiency(0.0F);
        }
    }

    @Override
    public void func_192841_a(DuplicatorTile tileEntity, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
        this.renderItem(tileEntity, x, y, z, partialTicks, destroyStage, alpha);
    }
}
