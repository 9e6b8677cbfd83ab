/*
 * Renders an auto sieve tile entity. All drawing happens inside one matrix anchored at the
 * horizontal centre of the block's base. A mesh item is drawn for sieve levels 1 to 4. If the
 * sieve has output, that stack is drawn as a thin, wide slab whose height drops as progress rises.
 */
package unnamed;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

public class SieveRenderer extends TileEntitySpecialRenderer<TileAutoSieve> {

    public void renderSieve(TileAutoSieve sieve, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
        GlStateManager.func_179094_E();

        GlStateManager.func_179137_b(x + 0.5, y, z + 0.5);

        // Levels 1 to 4 become the mesh item's metadata; level 0 or 5 and above draws no mesh.
        if (sieve.sieveLevel > 0 && sieve.sieveLevel < 5) {
            this.renderStack(new ItemStack(TileAutoSieve.ExNihiloItems.ITEM_MESH, 1, sieve.sieveLevel));
        }

        if (sieve.hasOutput()) {
            this.renderStackAtLevel(sieve.getOutputStack(), sieve.getProgress());
        }

        GlStateManager.func_179121_F();
    }

    private void renderStack(ItemStack stack) {
        GlStateManager.func_179094_E();

        // The translation comes after doubling the scale, so 0.3 moves the mesh 0.6 blocks up.
        GlStateManager.func_179152_a(2, 2, 2);
        GlStateManager.func_179137_b(0, 0.3, 0);

        Minecraft.func_71410_x().func_175599_af().func_181564_a(stack, ItemCameraTransforms.TransformType.FIXED);

        GlStateManager.func_179121_F();
    }

    private void renderStackAtLevel(ItemStack stack, float level) {
        GlStateManager.func_179094_E();

        // Progress is read in sixteenths of a block: level 0 puts the slab at 0.96875 and level 8
        // at 0.46875.
        GlStateManager.func_179109_b(0, (1 - 0.03125f) - (level / 16), 0);
        // Flattens the item to 1/32 height and widens it to 1.75 to form the slab.
        GlStateManager.func_179152_a(1.75f, 0.03125f, 1.75f);

        Minecraft.func_71410_x().func_175599_af().func_181564_a(stack, ItemCameraTransforms.TransformType.FIXED);

        GlStateManager.func_179121_F();
    }

    @Override
    public void func_192841_a(TileAutoSieve te, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
        this.renderSieve(te, x, y, z, partialTicks, destroyStage, alpha);
    }
}
