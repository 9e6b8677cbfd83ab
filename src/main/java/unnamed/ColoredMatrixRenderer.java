/*
 * Draws a benefit beacon tile with a player-profile model picked by the tile's benefit type, plus
 * an optional colored name label. The nested item renderer does the same for item stacks. It first
 * draws the block model matching the stack's metadata, then draws the profile model on top when
 * one resolves.
 */
package unnamed;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.tileentity.TileEntityItemStackRenderer;
import net.minecraft.item.ItemStack;

import org.jetbrains.annotations.Nullable;

public class ColoredMatrixRenderer extends AbstractModelRenderer<BenefitBeaconTile> {
    @Nullable
    @Override
    protected PlayerProfileModel getModel(BenefitBeaconTile tile) {
        return PlayerProfileModel.resolveSlim(tile.getBenefitType());
    }

    @Nullable
    @Override
    protected String getLabel(BenefitBeaconTile tile) {
        SpecialPlayer tag = tile.getBenefitType();
        // The NULL type has no label at all, so nothing is drawn above the tile.
        if (tag == SpecialPlayer.NULL)
            return null;

        String color;
        // Each of the three named types gets a formatting-code prefix in front of its display
        // name. Any other type gets no prefix and shows in the default color.
        switch (tag) {
            case SPARTANTO:
                color = "§5";
                break;
            case MAKA1234:
                color = "§4";
                break;
            case LUXICORE:
                color = "§a";
                break;
            default:
                color = "";
        }

        return color + tag.displayName;
    }

    public static class ColoredMatrixItemRenderer extends TileEntityItemStackRenderer {
        /**
         * Block states are indexed by item metadata, and the order must match
         * SpecialPlayer.byIndex. Metadata 0 to 3 are valid, and any other value is out of the
         * array's range.
         */
        IBlockState[] states = {
                ModBlocks.darkLeaves.func_176223_P().func_177226_a(BenefitBeacon.BENEFIT, SpecialPlayer.NULL),
                ModBlocks.darkLeaves.func_176223_P().func_177226_a(BenefitBeacon.BENEFIT, SpecialPlayer.SPARTANTO),
                ModBlocks.darkLeaves.func_176223_P().func_177226_a(BenefitBeacon.BENEFIT, SpecialPlayer.MAKA1234),
                ModBlocks.darkLeaves.func_176223_P().func_177226_a(BenefitBeacon.BENEFIT, SpecialPlayer.LUXICORE)
        };

        @Override
        public void func_192838_a(ItemStack stack, float partialTicks) {
            // Pushed once here and popped on both exits below, so the GL matrix stack stays
            // balanced whether or not a model is found.
            GlStateManager.func_179094_E();

            int meta = stack.func_77960_j();

            RenderItem item = Minecraft.func_71410_x().func_175599_af();

            Minecraft.func_71410_x().func_175599_af().func_191961_a(
                    item.field_175059_m.func_178083_a().func_174954_c().func_178125_b(states[meta]), stack
            );

            PlayerProfileModel model = PlayerProfileModel.resolveSlim(SpecialPlayer.byIndex(stack.func_77960_j()));
            // No profile model for this type means only the block model is drawn, but the matrix
            // must still be popped before returning.
            if (model == null) {
                GlStateManager.func_179121_F();
                return;
            }

            // Moves to the block's horizontal center, 1.8 units up, then turns 180 degrees about X
            // and then Y so the model faces the right way.
            GlStateManager.func_179137_b(0.5, 1.8, 0.5);
            GlStateManager.func_179114_b(180, 1.0F, 0.0F, 0.0F);
            GlStateManager.func_179114_b(180, 0.0F, 1.0F, 0.0F);

            model.renderModel();

            GlStateManager.func_179121_F();
        }
    }
}
