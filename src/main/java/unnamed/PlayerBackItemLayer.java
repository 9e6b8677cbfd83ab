/*
 * Render layer that draws a dark crystal on the player's back when the main inventory holds one
 * and the main hand does not. The public layer callback forwards to renderItem, which scans the
 * inventory and renders at most once per call.
 */
package unnamed;

import java.util.Iterator;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;

class PlayerBackItemLayer implements LayerRenderer<EntityPlayer> {
    public void renderItem(EntityPlayer playerIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        Iterator iterator = playerIn.field_71071_by.field_70462_a.iterator();

        while(iterator.hasNext()) {
            ItemStack itemstack = (ItemStack)iterator.next();
            // Each slot is compared against a fresh dark crystal stack, and the main hand is
            // checked the same way; the first matching slot triggers the render.
            if (!itemstack.func_190926_b() && ItemStack.func_179545_c(itemstack, new ItemStack(ModContent.darkCrystal)) && !ItemStack.func_179545_c(playerIn.func_184586_b(EnumHand.MAIN_HAND), new ItemStack(ModContent.darkCrystal))) {
                GlStateManager.func_179094_E();
                GlStateManager.func_179109_b(0.0F, 0.25F, 0.15F);
                // Rotates 180 degrees about the z axis; only the direction of (0, 0, 20) matters,
                // not its length.
                GlStateManager.func_179114_b(180.0F, 0.0F, 0.0F, 20.0F);
                GlStateManager.func_179152_a(0.85F, 0.85F, 0.85F);
                // The sneaking tilt and offset come after the 0.85 scale, so that offset is
                // applied in the scaled space.
                if (playerIn.func_70093_af()) {
                    GlStateManager.func_179114_b(-30.0F, 1.0F, 0.0F, 0.0F);
                    GlStateManager.func_179109_b(0.0F, -0.155F, 0.04F);
                }

                Minecraft.func_71410_x().func_175599_af().func_184392_a(new ItemStack(ModContent.darkCrystal), playerIn, ItemCameraTransforms.TransformType.FIXED, false);
                // The pop matches the earlier push, so these transforms do not carry into later
                // rendering; the break stops the scan after the first match.
                GlStateManager.func_179121_F();
                break;
            }
        }

    }
    @Override
    public boolean func_177142_b() {
        return false;
    }

    @Override
    public void func_177141_a(EntityPlayer entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        renderItem(entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
    }

}
