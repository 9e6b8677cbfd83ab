// Stand-in for the Borealis UI toolkit (gg.borealis.ui): a Minecraft screen that hosts a component tree.
package gg.borealis.ui.core;

import java.util.List;

import gg.borealis.ui.render.UiText;
import gg.borealis.ui.theme.BorealisDreamKt;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import org.lwjgl.input.Mouse;

/**
 * Builds its root component on every initGui, draws it each frame with the tooltip of the hovered
 * component, and sends mouse clicks, releases, drags, wheel turns and keys to it.
 */
public abstract class UiScreen extends GuiScreen {
    private Component root;
    private UiContext context;

    public Component getRoot() {
        return root;
    }

    /** Creates the component tree for the current screen size. */
    protected abstract Component build(UiContext ctx);

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        int factor = scaleFactor();
        UiText.setPixelScale(factor);
        context = new UiContext(BorealisDreamKt.getBorealisDream(), 1f / factor);
        Component.clearFocus();
        root = build(context);
    }

    private int scaleFactor() {
        if (field_146297_k == null) return 1;
        int factor = new ScaledResolution(field_146297_k).func_78325_e();
        return factor > 0 ? factor : 1;
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        if (root == null || context == null) return;
        List<Component> hoverPath = Component.updateHover(root, mouseX, mouseY);
        UiTooltip.takeCancelled();
        Component.drawRoot(root, context, mouseX, mouseY, partialTicks);
        if (UiTooltip.takeCancelled()) return;
        List<String> lines = Component.tooltipOf(hoverPath);
        if (!lines.isEmpty()) func_146283_a(lines, mouseX, mouseY);
    }

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) {
        Component.clearFocus();
        if (root != null && root.getVisible()) {
            root.mouseClicked(mouseX - root.getX(), mouseY - root.getY(), mouseButton);
        }
    }

    @Override
    protected void func_146286_b(int mouseX, int mouseY, int state) {
        if (root != null && root.getVisible()) {
            root.mouseReleased(mouseX - root.getX(), mouseY - root.getY(), state);
        }
    }

    @Override
    protected void func_146273_a(int mouseX, int mouseY, int clickedMouseButton, long timeSinceLastClick) {
        if (root != null && root.getVisible()) {
            root.mouseDragged(mouseX - root.getX(), mouseY - root.getY(), clickedMouseButton);
        }
    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode) {
        boolean consumed = root != null && root.getVisible() && root.keyTyped(typedChar, keyCode);
        if (!consumed && keyCode == 1 && field_146297_k != null) {
            field_146297_k.func_147108_a(null);
        }
    }

    @Override
    public void func_146274_d() {
        super.func_146274_d();
        if (!Mouse.isCreated()) return;
        int wheel = Mouse.getEventDWheel();
        if (wheel == 0 || root == null || !root.getVisible() || field_146297_k == null) return;
        int displayWidth = Math.max(1, field_146297_k.field_71443_c);
        int displayHeight = Math.max(1, field_146297_k.field_71440_d);
        float mouseX = Mouse.getEventX() * (float) field_146294_l / displayWidth;
        float mouseY = field_146295_m - Mouse.getEventY() * (float) field_146295_m / displayHeight - 1;
        root.mouseScrolled(mouseX - root.getX(), mouseY - root.getY(), Math.signum(wheel));
    }
}
