/*
 * Client-side drawing helpers. drawEntity renders a living entity at a screen position,
 * temporarily replacing five of its float fields with values derived from the mouse offset and
 * restoring them afterwards. beginScissor converts a GUI rectangle to window pixels using the
 * scale factor and the modelview translation from getTranslation, then enables the GL scissor
 * test, which endScissor turns off.
 */
package unnamed;

import java.nio.FloatBuffer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.EntityLivingBase;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;
import org.lwjgl.util.vector.Matrix4f;

public class RenderUtils {

    public static void drawEntity(int posX, int posY, float scale, float mouseX, float mouseY, EntityLivingBase ent)
    {
        if(ent.field_70170_p == null)
            ent.field_70170_p = Minecraft.func_71410_x().field_71441_e;
        GlStateManager.func_179142_g();
        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b((float)posX, (float)posY, 50.0F);
        GlStateManager.func_179152_a((-scale), scale, scale);
        GlStateManager.func_179114_b(180.0F, 0.0F, 0.0F, 1.0F);
        // Saved because the lines below overwrite these fields for this render; they are written
        // back right after the render call, leaving the entity unchanged.
        float f = ent.field_70761_aq;
        float f1 = ent.field_70177_z;
        float f2 = ent.field_70125_A;
        float f3 = ent.field_70758_at;
        float f4 = ent.field_70759_as;
        RenderHelper.func_74519_b();
        // Each angle is atan(offset / 40) scaled, so it stays bounded however far the mouse is:
        // mouseX 40 gives atan(1) ≈ 0.785, hence 15.7 for field_70761_aq and 31.4 for
        // field_70177_z, which the next two fields copy.
        GlStateManager.func_179114_b(-((float)Math.atan((double)(mouseY / 40.0F))) * 20.0F, 1.0F, 0.0F, 0.0F);
        ent.field_70761_aq = (float)Math.atan((double)(mouseX / 40.0F)) * 20.0F;
        ent.field_70177_z = (float)Math.atan((double)(mouseX / 40.0F)) * 40.0F;
        ent.field_70125_A = -((float)Math.atan((double)(mouseY / 40.0F))) * 20.0F;
        ent.field_70759_as = ent.field_70177_z;
        ent.field_70758_at = ent.field_70177_z;

        GlStateManager.func_179137_b(0, ent.func_70033_W(), 0.0D);
        RenderManager rendermanager = getRenderManager();
        rendermanager.func_178631_a(180.0F);
        rendermanager.func_188391_a(ent, 0.0D, 0.0D, 0.0D, 0.0F, 1.0F, false);
        ent.field_70761_aq = f;
        ent.field_70177_z = f1;
        ent.field_70125_A = f2;
        ent.field_70758_at = f3;
        ent.field_70759_as = f4;
        GlStateManager.func_179121_F();
        RenderHelper.func_74518_a();
        GlStateManager.func_179101_C();
        GlStateManager.func_179138_g(OpenGlHelper.field_77476_b);
        GlStateManager.func_179090_x();
        GlStateManager.func_179138_g(OpenGlHelper.field_77478_a);
    }

    public static void beginScissor(Minecraft minecraft, int x, int y, int width, int height) {

        final ScaledResolution res = new ScaledResolution(minecraft);
        final int scaleFactor = res.func_78325_e();
        final float[] translation = getTranslation(scaleFactor);
        // Example: scale factor 2 turns x 10, y 20, width 50, height 30 into 20, 40, 100, 60.
        x *= scaleFactor;
        y *= scaleFactor;
        width *= scaleFactor;
        height *= scaleFactor;

        // GL scissor origin is the bottom-left corner of the window
        final int left = Math.round(translation[0] + x);
        // Continuing the example with zero translation and field_71440_d of 480: bottom = 480 - 40
        // - 60 = 380.
        final int bottom = Math.round(minecraft.field_71440_d - y - height - translation[1]);
        GL11.glEnable(GL11.GL_SCISSOR_TEST);
        // A second call before endScissor replaces this box rather than intersecting with it.
        GL11.glScissor(left, bottom, width, height);
    }

    public static void endScissor() {
        GL11.glDisable(GL11.GL_SCISSOR_TEST);
    }
    private static RenderManager getRenderManager(){
        return Minecraft.func_71410_x().func_175598_ae();
    }

    public static float[] getTranslation(int scaleFactor)
    {
        float[] translation = new float[3];
        FloatBuffer buf = BufferUtils.createFloatBuffer(16);
        GL11.glGetFloat(GL11.GL_MODELVIEW_MATRIX, buf);
        // Resets the position so Matrix4f.load reads from index 0.
        buf.rewind();

        Matrix4f m = new Matrix4f();
        m.load(buf);

        // m30, m31 and m32 hold the matrix's translation; scaling gives window pixels, and
        // beginScissor uses only the first two.
        translation[0] = m.m30 * scaleFactor;
        translation[1] = m.m31 * scaleFactor;
        translation[2] = m.m32 * scaleFactor;
        return translation;
    }
}
