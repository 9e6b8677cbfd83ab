// Stand-in for Minecraft 1.12.2: item renderer; holds its z level and model mesher, draws nothing.
package net.minecraft.client.renderer;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.block.model.ModelManager;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;

public class RenderItem {
    public float field_77023_b;
    public final ItemModelMesher field_175059_m;

    public RenderItem(ModelManager modelManager) {
        this.field_175059_m = new ItemModelMesher(modelManager);
    }

    public void func_181564_a(ItemStack stack, ItemCameraTransforms.TransformType transformType) {
    }

    public void func_184392_a(ItemStack stack, EntityLivingBase entity, ItemCameraTransforms.TransformType transform, boolean leftHanded) {
    }

    public void func_191961_a(IBakedModel model, ItemStack stack) {
    }

    public void func_175042_a(ItemStack stack, int x, int y) {
    }

    public void func_180450_b(ItemStack stack, int x, int y) {
    }

    public void func_184391_a(EntityLivingBase entity, ItemStack stack, int x, int y) {
    }

    public void func_180453_a(FontRenderer font, ItemStack stack, int x, int y, String text) {
    }
}
