/*
 * Draws a model floating above a tile entity and, when a label is given, a text tag above it that
 * turns toward the viewing player. Subclasses supply the model and label per tile. The model bobs
 * over time, is turned to the block's FACING property, and everything is drawn inside one pushed
 * GL matrix.
 */
package unnamed;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;

import org.jetbrains.annotations.Nullable;

import ru.nikitavov.starngelib.api.block.StrangeLibProperties;
import ru.nikitavov.starngelib.client.ClientTickHandler;

public abstract class AbstractModelRenderer<T extends TileEntity> extends TileEntitySpecialRenderer<T> {
    
    /**
     * Returning null skips all drawing for that tile, including the label, because the check comes
     * before the matrix push.
     */
    @Nullable
    protected abstract PlayerProfileModel getModel(T te);
    
    /**
     * Gets the label drawn above the block
     *
     * @return label string, or null for no label
     */
    @Nullable
    protected abstract String getLabel(T te);
    
    @Override
    public void func_192841_a(T te, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
        super.func_192841_a(te, x, y, z, partialTicks, destroyStage, alpha);
        // The state is read up front because its FACING value sets the model's turn below.
        IBlockState blockState = te.func_145831_w().func_180495_p(te.func_174877_v());
        
        PlayerProfileModel model = getModel(te);
        if (model == null) {
            return;
        }
        
        GlStateManager.func_179094_E();
        // Centres on the block and lifts 2.1 above it, then adds a sine bob of amplitude 0.1.
        // Adding the position hash shifts the phase per block, so neighbouring tiles do not bob in
        // step.
        GlStateManager.func_179137_b(x + 0.5, y + 2.1 + Math.sin(ClientTickHandler.total * 0.2 + te.func_174877_v().hashCode()) * 0.1, z + 0.5);
        GlStateManager.func_179114_b(180, 1, 0, 0);
        
        // The facing's func_176736_b index times 90; for example, index 2 gives 180 degrees.
        int rotation = 90 * ((EnumFacing) blockState.func_177229_b(StrangeLibProperties.FACING)).func_176736_b();
        GlStateManager.func_179114_b(rotation, 0, 1, 0);
        
        model.renderModel();
        
        // Undoes the facing turn so the label's yaw depends only on where the player stands.
        GlStateManager.func_179114_b(-rotation, 0, 1, 0);
        
        EntityPlayerSP player = Minecraft.func_71410_x().field_71439_g;
        
        String label = getLabel(te);
        if (label != null && player != null) {
            // Interpolates between the previous and current position by partialTicks. Subtracting
            // 0.5 makes dx and dz run from the player to the block centre.
            double playerX = player.field_70142_S + (player.field_70165_t - player.field_70142_S) * partialTicks - 0.5;
            double playerZ = player.field_70136_U + (player.field_70161_v - player.field_70136_U) * partialTicks - 0.5;
            
            double dx = te.func_174877_v().func_177958_n() - playerX;
            double dz = te.func_174877_v().func_177952_p() - playerZ;
            // For example, dx = 1 and dz = 0 give atan2 = 0, so the angle is 270 and the label yaw
            // passed below is 180 - 270 = -90. When dx is exactly 0 the angle is 0.
            float rotationAngle = dx == 0 ? 0 : (float) (-Math.atan2(dz, dx) / Math.PI * 180) + 270;
            // Flips back upright, doubles the scale and moves up one unit before the text is
            // drawn.
            GlStateManager.func_179114_b(180, 1, 0, 0);
            GlStateManager.func_179152_a(2, 2, 2);
            GlStateManager.func_179109_b(0, 1, 0);
            
            EntityRenderer.func_189692_a(this.func_147498_b(), label, 0, 0F, 0.0F, 0, 180 - rotationAngle, 10, false, false);
        }
        // Pops the matrix pushed above; the early return happens before that push, so the stack
        // stays balanced.
        GlStateManager.func_179121_F();
    }
}
