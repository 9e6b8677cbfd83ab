/*
 * Draws a tile's text as a camera-facing label above its block, skipping empty text, font sizes
 * outside 3 to 27, or text that wraps to too many lines. Wrapped lines are cached on the text
 * component, and the matrix, color, lighting and lightmap changed for drawing are restored
 * afterwards.
 */
package unnamed;

import com.google.common.base.Strings;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;

public class HolographicTextRenderer extends TileEntitySpecialRenderer<HolographicTextTile> {
    private static final int FULL_BRIGHTNESS = 0x0F << 20 | 0x0F << 4;

    private static final int LIGHT_MAX_X = 240;
    private static final int LIGHT_MAX_Y = 240;

    public void renderText(HolographicTextTile tile, double x, double y, double z, float partialTicks, int destroyStage, float alpha){
        TextComponent component = tile.getTextComponent();
        if(Strings.isNullOrEmpty(component.getText()))
            return;

        if(component.getFontSize() < 3) // Size for threshold
            return;

        if(component.getFontSize() > 27) // Size for threshold
            return;

        FontRenderer fontRenderer = func_147498_b();
        String[] lines = component.getCachedLines();
        if(lines == null){
            // Wraps at 153 pixels and caches the result, so later frames reuse it until the cache
            // is reset.
            lines = fontRenderer.func_78271_c(component.getText(), 51 * 3).toArray(new String[0]); // Wrap lines
            component.setCachedLines(lines);
        }

        // 45 / 4 is 11 in integer division, so text that wraps to 12 or more lines is not drawn.
        if(lines.length > (45 / 4))
            return;

        GlStateManager.func_179094_E();

        GlStateManager.func_179137_b(x + 0.5D, y + 1.0D, z + 0.5D);// Offset position

        GlStateManager.func_179114_b(-field_147501_a.field_147562_h,  0,  1, 0);

        // Size 9 with a 9-pixel font height gives 0.025 blocks per pixel; negative X and Y flip
        // text coordinates into world space.
        float msize = component.getFontSize() * 0.025F / fontRenderer.field_78288_b;
        GlStateManager.func_179152_a(-msize, -msize, msize);

        // Lifts the block of lines, each font height plus 1 tall, so the last line ends at the
        // anchor.
        GlStateManager.func_179109_b(0,  -(fontRenderer.field_78288_b + 1) * lines.length,  0.0F);


        float lastBrightnessX = OpenGlHelper.lastBrightnessX;
        float lastBrightnessY = OpenGlHelper.lastBrightnessY;

        GlStateManager.func_179140_f();
        OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, LIGHT_MAX_X, LIGHT_MAX_Y);

        for(int line = 0; line < lines.length; line++){
            fontRenderer.func_175065_a(lines[line], -fontRenderer.func_78256_a(lines[line]) / 2.0F, (fontRenderer.field_78288_b + 1) * line, 0xFFFFFFFF, false);
        }

        GlStateManager.func_179131_c( 1, 1, 1, 1);

        OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, lastBrightnessX, lastBrightnessY);
        GlStateManager.func_179145_e();
        GlStateManager.func_179121_F();
    }

    @Override
    public void func_192841_a(HolographicTextTile tile, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
        renderText(tile, x, y, z, partialTicks, destroyStage, alpha);
    }
}
