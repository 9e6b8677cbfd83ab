package unnamed;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.renderer.GlStateManager;

public class GuiDrawHelper {

    private static final int FRAME_COLOR = 0xFF373737;

    public static void drawEntityFrame(Minecraft minecraft, int x, int y, int width, int height) {
        Gui.func_73734_a(x, y, x + width, y + 1, FRAME_COLOR);
        Gui.func_73734_a(x, y + height - 1, x + width, y + height, FRAME_COLOR);
        Gui.func_73734_a(x, y, x + 1, y + height, FRAME_COLOR);
        Gui.func_73734_a(x + width - 1, y, x + width, y + height, FRAME_COLOR);
    }

    public static void resetState() {
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
    }
}
