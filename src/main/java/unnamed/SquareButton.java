/*
 * Draws a two-state GUI button from a texture region the size of a ContourComponent.Square. open()
 * places two TexturedButtons to its left, marks this button as their selection and hides the
 * controller's second and third buttons; calling open() again while opened, or calling close(),
 * clears those selections. close() shows the two controller buttons again only when the
 * controller's stack is non-empty, and it must follow an open() because the target fields are null
 * until then.
 */
package unnamed;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.nikitavov.starngelib.api.gui.components.guiComponent.ContourComponent;
import ru.nikitavov.starngelib.util.render.GuiRenderUtil;

public class SquareButton extends GuiButton {

    private final SlotVisibilityController controller;
    private final ContourComponent.Square square;
    private final ResourceLocation texture;

    public boolean opened;

    private TexturedButton target;
    private TexturedButton secondTarget;

    @SideOnly(Side.CLIENT)
    public SquareButton(SlotVisibilityController controller, ContourComponent.Square square, int buttonId, ResourceLocation texture) {
        // Position comes from the square and the label is empty; width and height are copied from
        // the square just below.
        super(buttonId, square.getX(), square.getY(), "");
        this.controller = controller;
        this.square = square;
        this.texture = texture;

        this.field_146120_f = square.getWidth();
        this.field_146121_g = square.getHeight();
    }

    @Override
    public void func_191745_a(Minecraft minecraft, int mouseX, int mouseY, float partialTicks){
        if(this.field_146125_m){
            minecraft.func_110434_K().func_110577_a(texture);

            // Hover is decided by the square's bounds, not by the button's own hit box.
            this.field_146123_n = square.isBound(mouseX, mouseY);

            // A hovered button is tinted 0xDCDCDC; otherwise the colour is reset to white so no
            // earlier tint carries over.
            if(this.field_146123_n)
                GuiRenderUtil.setColor(0xDCDCDC);
            else
                GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);

            // Both states use texture column 240, with the opened image 12 rows below the closed
            // one.
            if(this.opened)
                func_73729_b(this.field_146128_h, this.field_146129_i, 240, 12, square.getWidth(), square.getHeight());
            else
                func_73729_b(this.field_146128_h, this.field_146129_i, 240, 0, square.getWidth(), square.getHeight());
        }
    }

    public void open(TexturedButton target, TexturedButton secondTarget){
        // A second call while opened acts as a toggle and closes instead.
        if(opened){
            close();
            return;
        }

        this.target = target;
        this.secondTarget = secondTarget;

        // The first target goes 26 px to the left and the second 13 px to the left, both on this
        // button's row.
        target.field_146128_h = this.field_146128_h - 26;
        target.field_146129_i = this.field_146129_i;
        secondTarget.field_146128_h = this.field_146128_h - 13;
        secondTarget.field_146129_i = this.field_146129_i;

        target.setSelection(this);
        secondTarget.setSelection(this);

        controller.getSecondButton().field_146125_m = false;
        controller.getThirdButton().field_146125_m = false;

        opened = true;
    }

    public void close(){
        target.clearSelection();
        secondTarget.clearSelection();

        // With an empty stack the two controller buttons stay hidden after closing.
        if(!controller.getStack().func_190926_b()){
            controller.getSecondButton().field_146125_m = true;
            controller.getThirdButton().field_146125_m = true;
        }

        opened = false;
    }

    public SlotVisibilityController getController() {
        return controller;
    }

    public ContourComponent.Square getSquare() {
        return square;
    }
}
