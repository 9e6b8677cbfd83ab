/*
 * Renders BeaconTile with a player-profile model and a colored label. Its item renderer draws the
 * dark spawner's block model with the same profile model above it.
 */
package unnamed;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.tileentity.TileEntityItemStackRenderer;
import net.minecraft.item.ItemStack;

public class ExpansionRenderer extends AbstractModelRenderer<BeaconTile> {
    @Override
    protected PlayerProfileModel getModel(BeaconTile item) {
        // Same UUID and name as the item renderer below, so both draw one profile model.
        return PlayerProfileModel.getOrCreate(BeaconTile.MODIFIER_UUID, "Quillmarsh");
    }

    @Override
    protected String getLabel(BeaconTile item) {
        // §b is a text formatting code that colors the label aqua.
        return "§bQuillmarsh";
    }

    public static class ExpansionItemRenderer extends TileEntityItemStackRenderer {
        @Override
        public void func_192838_a(ItemStack itemStackIn, float partialTicks) {
            // The matrix pushed here is popped at the end, so the transform does not leak into
            // later item rendering.
            GlStateManager.func_179094_E();
            RenderItem itemRender = Minecraft.func_71410_x().func_175599_af();
            itemRender.func_191961_a(itemRender.field_175059_m.func_178083_a().func_174954_c().func_178125_b(ModBlocks.darkSpawner.func_176223_P()), itemStackIn);
            PlayerProfileModel holder = PlayerProfileModel.getOrCreate(
                    BeaconTile.MODIFIER_UUID,
                    "Quillmarsh"
            );
            // Moves the model 1.8 blocks up and centres it on the block, then two half-turns,
            // about X and then Y, flip it upright and turn it round.
            GlStateManager.func_179137_b(0.5D, 1.8D, 0.5D);
            GlStateManager.func_179114_b(180.0F, 1.0F, 0.0F, 0.0F);
            GlStateManager.func_179114_b(180.0F, 0.0F, 1.0F, 0.0F);
            holder.renderModel();
            GlStateManager.func_179121_F();
        }
    }
}
