// Stand-in for the Borealis UI toolkit (gg.borealis.ui): an item drawn to the component's size.
package gg.borealis.ui.widgets;

import gg.borealis.ui.core.Component;
import gg.borealis.ui.core.UiContext;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.item.ItemStack;

/** Draws [stack] scaled from the 16-pixel item size to the component's width and height. */
public class ItemIcon extends Component {
    private ItemStack stack;

    public ItemIcon(ItemStack stack) {
        this.stack = stack;
    }

    public ItemStack getStack() { return stack; }

    public void setStack(ItemStack stack) { this.stack = stack; }

    @Override
    protected void draw(UiContext ctx, float mouseX, float mouseY, float partialTicks) {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc == null || stack == null || stack.func_190926_b() || getWidth() <= 0f || getHeight() <= 0f) return;
        GlStateManager.func_179094_E();
        GlStateManager.func_179152_a(getWidth() / 16f, getHeight() / 16f, 1f);
        mc.func_175599_af().func_180450_b(stack, 0, 0);
        GlStateManager.func_179121_F();
    }
}
