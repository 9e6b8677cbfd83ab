/*
 * Draws a 12-pixel toggle icon with a centred label and sends a slot toggle to the server. Its
 * bounds come from a ContourComponent square, and hover is tested against that same square. The
 * fixed active flag selects the icon cell and is the value that sendToggle reports along with the
 * controller's group.
 */
package unnamed;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.nikitavov.starngelib.api.gui.components.guiComponent.ContourComponent;
import ru.nikitavov.starngelib.util.render.GuiRenderUtil;

public class GuiSlotToggleButton extends GuiButton {
    private final ContourComponent.Square area;
    private final ResourceLocation texture;
    private final boolean active;
    private final SlotVisibilityController controller;

    @SideOnly(Side.CLIENT)
    public GuiSlotToggleButton(SlotVisibilityController controller, ContourComponent.Square square, String text, int id, boolean active, ResourceLocation texture) {
        super(id, square.getX(), square.getY(), text);

        this.controller = controller;
        this.area = square;
        this.texture = texture;
        this.active = active;
        // Width and height are copied from the square, so the label centring uses the same bounds
        // as the hover test.
        this.field_146120_f = square.getWidth();
        this.field_146121_g = square.getHeight();
    }

    public void func_191745_a(Minecraft minecraft, int mouseX, int mouseY, float partialTicks) {
        if(this.field_146125_m) {
            FontRenderer field_71466_p = minecraft.field_71466_p;
            minecraft.func_110434_K().func_110577_a(this.texture);
            GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);

            // Hover comes from the square's own bounds check rather than the button rectangle. The
            // result is kept for the tint and the label colour below.
            this.field_146123_n = this.area.isBound(mouseX, mouseY);
            this.func_146114_a(this.field_146123_n);
            GlStateManager.func_179147_l();
            GlStateManager.func_187428_a(
                    GlStateManager.SourceFactor.SRC_ALPHA,
                    GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA,
                    GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
            GlStateManager.func_187401_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);


            // A hovered icon is tinted light grey; otherwise the colour is set back to plain
            // white.
            if (this.field_146123_n ) GuiRenderUtil.setColor(0xdcdcdc);
            else GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);

            // Icon cells are 12 by 12 in the row at v 12: the active state uses u 228 and the
            // inactive state uses u 216.
            this.func_73729_b(this.field_146128_h, this.field_146129_i, 216 + (this.active ? 12 : 0), 12, 12, 12);

            this.func_146119_b(minecraft, mouseX, mouseY);
            // The label colour is chosen in order: a packed colour if one is set, then grey when
            // disabled, then the hover colour, otherwise the default.
            int color = 14737632;
            if (this.packedFGColour != 0) {
                color = this.packedFGColour;
            } else if (!this.field_146124_l) {
                color = 10526880;
            } else if (this.field_146123_n) {
                color = 16777120;
            }

            // For a 16-pixel-high button, (16 - 8) / 2 puts the text 4 pixels below the top.
            this.func_73732_a(field_71466_p, this.field_146126_j, this.field_146128_h + this.field_146120_f / 2, this.field_146129_i + (this.field_146121_g - 8) / 2, color);
        }
    }

    public void sendToggle() {
        // Nothing is sent while the controller's index is 0 or below. Otherwise the packet carries
        // the group and the active flag this button was built with.
        if(this.controller.getIndex() > 0) PacketHandler.network.sendToServer(new PacketSlotToggle(this.controller.getGroup(), this.active));
    }
}
