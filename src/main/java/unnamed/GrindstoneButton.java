/*
 * Draws a clickable button using a region of the grindstone GUI texture instead of the vanilla
 * button sprite. It keeps vanilla's hover tracking, drag handling and label colouring.
 */
package unnamed;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class GrindstoneButton extends GuiButton {

    private static final ResourceLocation texture = new ResourceLocation("borealisexpansion", "textures/gui/container/grindstone.png");

    public GrindstoneButton(int buttonId, int x, int y, int widthIn, int heightIn, String buttonName) {
        super(buttonId, x, y, widthIn, heightIn, buttonName);
    }

    @Override
    public void func_191745_a(Minecraft mc, int mouseX, int mouseY, float partialTicks)
    {
        if (this.field_146125_m)
        {
            FontRenderer fontrenderer = mc.field_71466_p;
            mc.func_110434_K().func_110577_a(texture);
            GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
            // Recomputed every frame: the button counts as hovered when the mouse is inside the
            // half-open rectangle from x,y to x+width,y+height.
            this.field_146123_n = mouseX >= this.field_146128_h && mouseY >= this.field_146129_i && mouseX < this.field_146128_h + this.field_146120_f && mouseY < this.field_146129_i + this.field_146121_g;
            // The hover state (0, 1 or 2) selects v = 0, 10 or 20. A fixed 44 by 10 region is
            // taken at u=206, whatever the button's own width and height.
            int i = this.func_146114_a(this.field_146123_n);
            this.func_73729_b(this.field_146128_h, this.field_146129_i, 206, i * 10, 44, 10);
            this.func_146119_b(mc, mouseX, mouseY);
            int j = 14737632;

            // A non-zero packedFGColour overrides everything else; otherwise the label is dimmed
            // when the button is disabled and highlighted when it is hovered.
            if (packedFGColour != 0)
            {
                j = packedFGColour;
            }
            else if (!this.field_146124_l)
            {
                j = 10526880;
            }
            else if (this.field_146123_n)
            {
                j = 16777120;
            }

            // Centres the label in both directions, assuming a 9-pixel line height; on a
            // 10-pixel-tall button the text lands at y itself.
            this.func_73732_a(fontrenderer, this.field_146126_j, this.field_146128_h + this.field_146120_f / 2, this.field_146129_i + (this.field_146121_g - 9) / 2, j);
        }
    }
}
