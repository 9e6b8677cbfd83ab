/*
 * Draws the wither farm screen: an energy fill, a progress strip scaled against 1200, a tooltip
 * showing progress and fixed requirement numbers, and ghost previews in empty slots. func_73866_w_
 * creates the energy component and the progressBar hover area, so drawTip checks for null until it
 * has run. drawSlotItem changes the z level and GL depth and blend state, then restores them
 * before returning.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import ru.nikitavov.starngelib.api.container.slot.EnlargedSlot;
import ru.nikitavov.starngelib.api.gui.GuiForTileUpgrade;
import ru.nikitavov.starngelib.api.gui.components.guiComponent.EnergyGuiComponent;

public class WitherFarmGui extends GuiForTileUpgrade<WitherSpawnerTile, WitherFarmContainer> {

    /**
     * A single texture supplies the panel, the energy fill at u238 v209, the progress strip at
     * v251 and the empty-slot icon at u224 v0.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("borealisexpansion", "textures/gui/container/wither_farm.png");

    private EnergyGuiComponent energyComponent;
    private Area progressBar;

    public WitherFarmGui(EntityPlayer player, WitherSpawnerTile tile) {
        super(player, tile, new WitherFarmContainer(player, tile), TEXTURE);
        // Panel width and height in pixels.
        field_146999_f = 222;
        field_147000_g = 241;
    }

    @Override
    public void func_146270_b(int mouseButton) {
        // Replaces the default background with a vertical gradient over the whole screen between
        // the two packed colours.
        func_73733_a(0, 0, this.field_146294_l, this.field_146295_m, -1072035308, -802551268);
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        // Placed at the same offset (17, 38) and height 47 as the fill drawn in func_146976_a, so
        // hovering the component matches the bar.
        this.energyComponent = (EnergyGuiComponent) this.addGuiComponent(new EnergyGuiComponent(this, field_147003_i + 17, field_147009_r + 38, 47, 18, tile.getEnergyComponent()));

        // The hover area for the progress tooltip, anchored where drawProgress draws the strip.
        progressBar = new Area.Rectangle(field_147003_i+17, field_147009_r+126, 5, 106);
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        super.func_146976_a(partialTicks, mouseX, mouseY);

        // With no energy stored, no fill is drawn.
        if (tile.getEnergyComponent().getAmountEnergy() > 0) {
            int energyBarHeight = getEnergyBarHeight(tile.getEnergyComponent(), 47);
            // The fill is bottom-aligned: the screen y and the texture v both shift by 47 minus
            // the height. For a height of 20, it is drawn at y+65 from v236, so the bar rises from
            // the bottom.
            func_73729_b(field_147003_i + 17, field_147009_r + 38 + (47 - energyBarHeight), 238, 209 + (47 - energyBarHeight), 18, energyBarHeight);
        }

        drawProgress();
    }

    private void drawProgress() {
        int progress = tile.getProgress();
        // Nothing is drawn at zero or negative progress.
        if (progress <= 0) return;

        // Масштабируем прогресс до 106 пикселей, максимум 1200
        float progressWidth = 106.0f * Math.min(1.0f, progress / 1200f);

        // With progress 600 the strip is 53 px wide, and any value of 1200 or more caps it at 106.
        float x = field_147003_i + 17;
        float y = field_147009_r + 126;
        float drawU = 0;
        float drawV = 251;
        float height = 5;
        float texSize = 256;

        field_146297_k.func_110434_K().func_110577_a(TEXTURE);

        GlStateManager.func_179131_c(1,1,1,1);
        GlStateManager.func_179147_l();

        Tessellator t = Tessellator.func_178181_a();
        BufferBuilder r = t.func_178180_c();

        // Quads (mode 7) with position and texture coordinates. The U range grows with
        // progressWidth, so the strip is cropped from the texture rather than stretched.
        r.func_181668_a(7, DefaultVertexFormats.field_181707_g);
        r.func_181662_b(x, y + height, field_73735_i).func_187315_a((drawU) / texSize, (drawV + height) / texSize).func_181675_d();
        r.func_181662_b(x + progressWidth, y + height, field_73735_i).func_187315_a((drawU + progressWidth) / texSize, (drawV + height) / texSize).func_181675_d();
        r.func_181662_b(x + progressWidth, y, field_73735_i).func_187315_a((drawU + progressWidth) / texSize, (drawV) / texSize).func_181675_d();
        r.func_181662_b(x, y, field_73735_i).func_187315_a((drawU) / texSize, (drawV) / texSize).func_181675_d();
        t.func_78381_a();
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        super.func_73863_a(mouseX, mouseY, partialTicks);

        // The tooltip is drawn after super.func_73863_a so it sits above the rest of the screen.
        drawTip(mouseX, mouseY);
    }

    @Override
    protected void drawTip(int mouseX, int mouseY) {
        super.drawTip(mouseX, mouseY);

        if (progressBar != null && progressBar.contains(mouseX, mouseY)) {
            // Uses the same 1200 divisor as the strip, so progress 600 shows 50.
            int progressPercent = (int) Math.round(100.0 * tile.getProgress() / 1200);

            List<String> list = new ArrayList<>();
            list.add(I18n.func_135052_a("tip.wither_farm.progress", progressPercent));
            list.add(I18n.func_135052_a("tip.wither_farm.requirements"));
            // The requirement numbers are literals passed as format arguments, not read from the
            // tile.
            list.add(I18n.func_135052_a("tip.wither_farm.requirements.skulls", 3));
            list.add(I18n.func_135052_a("tip.wither_farm.requirements.sand", 4));
            list.add(I18n.func_135052_a("tip.wither_farm.requirements.energy", 60));

            this.func_146283_a(list, mouseX, mouseY);
        }
    }

    @Override
    public void func_146977_a(Slot slot) {
        super.func_146977_a(slot);

        // Only empty slots get a preview.
        if(slot.func_75216_d())
            return;

        // Slots 13 to 16 show the generic empty-slot icon. Other slots show an item preview from
        // getSlotPreview.
        if (slot.field_75222_d >= 13 && slot.field_75222_d < 17) {
            drawEmptySlotIcon(slot.field_75223_e, slot.field_75221_f);
        } else {
            ItemStack stack = this.getSlotPreview(slot.field_75222_d);

            if(!stack.func_190926_b()) {
                // Enlarged slots scale the 16-px item by their enlargement factor.
                int size = slot instanceof EnlargedSlot ? (int) (16*((EnlargedSlot) slot).getEnlargementFactor()) : 16;
                // Slot 3 gets a more opaque overlay with a 1-px border around it.
                float alpha = slot.field_75222_d == 3 ? 0.75F : 0.5F;
                int offset = slot.field_75222_d == 3 ? 1 : 0;
                this.drawSlotItem(stack, slot.field_75223_e, slot.field_75221_f, size, alpha, offset);
            }
        }
    }

    /**
     * Only slots 1, 2 and 3 have preview items. Any other index returns an empty stack, which
     * func_146977_a skips.
     */
    private ItemStack getSlotPreview(int slotIndex) {
        switch (slotIndex) {
            case 1:
                return WitherItems.FIRST_INPUT;
            case 2:
                return WitherItems.SECOND_INPUT;
            case 3:
                return new ItemStack(ModBlocks.witherSkull);
            default:
                return ItemStack.field_190927_a;
        }
    }

    private void drawSlotItem(ItemStack stack, int x, int y, int size, float alpha, int offset) {
        // Both the GUI and the item renderer are raised to z 50 here and reset to 0 at the end.
        this.field_73735_i = 50.0F;

        this.field_146296_j.field_77023_b = 50.0F;

        if (size == 16) {
            this.field_146296_j.func_184391_a(this.field_146297_k.field_71439_g, stack, x, y);
        } else {
            // For other sizes, the item is drawn at 0,0 under a translate and scale, so it fills
            // the scaled square at x, y.
            float scale = (float) size / 16.0F;
            GlStateManager.func_179094_E();
            GlStateManager.func_179109_b((float) x, (float) y, 0.0F);
            GlStateManager.func_179152_a(scale, scale, 1.0F);
            this.field_146296_j.func_184391_a(this.field_146297_k.field_71439_g, stack, 0, 0);
            GlStateManager.func_179121_F();
        }

        // The depth test is switched to GL_GREATER (516) with alpha blending (770, 771) and
        // texturing off, so the grey translucent quad has a flat colour. GL_LEQUAL (515) and
        // texturing are restored afterwards.
        GlStateManager.func_179143_c(516);
        GlStateManager.func_179147_l();
        GlStateManager.func_179112_b(770, 771);
        GlStateManager.func_179090_x();
        GlStateManager.func_179131_c(0.3F, 0.3F, 0.3F, alpha);

        Tessellator t = Tessellator.func_178181_a();
        BufferBuilder r = t.func_178180_c();
        // The quad grows by offset on each side. For size 16 with offset 1, it is an 18-px square
        // starting one pixel up and left.
        int x2 = x - offset;
        int y2 = y - offset;
        int z = size + offset * 2;

        r.func_181668_a(7, DefaultVertexFormats.field_181705_e);
        r.func_181662_b((double) x2, y2 + z, 50.0D).func_181675_d();
        r.func_181662_b(x2 + z, y2 + z, 50.0D).func_181675_d();
        r.func_181662_b(x2 + z, (double) y2, 50.0D).func_181675_d();
        r.func_181662_b((double) x2, (double) y2, 50.0D).func_181675_d();
        t.func_78381_a();

        GlStateManager.func_179098_w();
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        GlStateManager.func_179143_c(515);

        this.field_73735_i = 0.0F;
        // Resetting these keeps later drawing at z 0.
        this.field_146296_j.field_77023_b = 0.0F;
    }

    /**
     * Maps the full 32x32 texture region at u224 v0 onto a 16x16 square by halving the vertex
     * extents while the UVs span all 32 texels.
     */
    private void drawEmptySlotIcon(int x, int y) {
        this.field_146297_k.func_110434_K().func_110577_a(TEXTURE);
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        GlStateManager.func_179147_l();

        float drawU = 224;
        float drawV = 0;
        float width = 32;
        float height = 32;
        float texSize = 256;

        Tessellator t = Tessellator.func_178181_a();
        BufferBuilder r = t.func_178180_c();

        r.func_181668_a(7, DefaultVertexFormats.field_181707_g);
        r.func_181662_b(x, y + height/2, field_73735_i).func_187315_a((drawU) / texSize, (drawV + height) / texSize).func_181675_d();
        r.func_181662_b(x + width/2, y + height/2, field_73735_i).func_187315_a((drawU + width) / texSize, (drawV + height) / texSize).func_181675_d();
        r.func_181662_b(x + width/2, y, field_73735_i).func_187315_a((drawU + width) / texSize, (drawV) / texSize).func_181675_d();
        r.func_181662_b(x, y, field_73735_i).func_187315_a((drawU) / texSize, (drawV) / texSize).func_181675_d();
        t.func_78381_a();
    }

}
