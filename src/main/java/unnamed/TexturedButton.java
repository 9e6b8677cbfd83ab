/*
 * A 12-by-12 button drawn from a texture region. It stays parked at -2000,-2000, off screen, until
 * placed, and holds a selected square button whose controller stack it can send to the server.
 */
package unnamed;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.nikitavov.starngelib.util.render.GuiRenderUtil;

public class TexturedButton extends GuiButton {
    protected final ResourceLocation texture;
    protected SquareButton selection;

    protected int textureU, textureV;

    @SideOnly(Side.CLIENT)
    public TexturedButton(int buttonId, ResourceLocation texture, int textureU, int textureV) {
        super(buttonId, -2000, -2000, 12, 12, "");
        this.texture = texture;
        this.textureU = textureU;
        this.textureV = textureV;
    }

    public void func_191745_a(Minecraft minecraft, int posX, int posY, float partialTicks){
        if(this.field_146125_m != false){
            minecraft.func_110434_K().func_110577_a(this.texture);
            // Hover is recomputed every draw from the mouse position against the button bounds,
            // with the upper edges exclusive.
            this.field_146123_n = posX >= this.field_146128_h && posY >= this.field_146129_i && posX < this.field_146128_h + this.field_146120_f && posY < this.field_146129_i + this.field_146121_g;
            // Hovered buttons are tinted 0xDCDCDC; otherwise the color is reset to opaque white.
            if(this.field_146123_n)
                GuiRenderUtil.setColor(0xDCDCDC);
            else
                GlStateManager.func_179131_c( 1.0F, 1.0F, 1.0F, 1.0F);
            this.func_73729_b(this.field_146128_h, this.field_146129_i, this.textureU, this.textureV, 12, 12);
        }
    }

    public void clearSelection(){
        // Moving back off screen hides the button again without changing its visible flag.
        field_146128_h = -2000;
        field_146129_i = -2000;
        this.selection = null;
    }

    public SquareButton getSelection() {
        return selection;
    }

    public void setSelection(SquareButton selection) {
        this.selection = selection;
    }

    public void sendSelection(){
        // Sends nothing when there is no selection or it has no controller.
        if(this.selection != null && this.selection.getController() != null){
            PacketHandler.network.sendToServer(new StackMessage(this.selection.getController().getStack()));
        }
    }
}
