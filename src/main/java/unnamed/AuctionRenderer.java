/*
 * Draws an auction block's floating display: the current lot spinning and bobbing above the block,
 * then a dark panel turned toward the viewer. The panel holds the lot's name and model, bid lines
 * with coin icons, the time left and a title, or a waiting message when no lot is set. render sets
 * up one transform for the whole pass, and renderDetails and renderItemStack draw inside it.
 * drawMoneyIcon uses the coin texture bound by renderDetails, and lightmap brightness is raised
 * for the panel and restored before render returns.
 */
package unnamed;

import static org.lwjgl.opengl.GL11.GL_QUADS;

import com.google.common.base.Strings;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

public class AuctionRenderer extends TileEntitySpecialRenderer<AuctionTileEntity> {
    private static final int FULL_BRIGHTNESS = 15 << 20 | 15 << 4;
    private static final int LIGHT_MAX_X = 240;
    private static final int LIGHT_MAX_Y = 240;
    private static final int TEXT_GAP = 3;
    private static final int PANEL_WIDTH = 175;
    private static final int NAME_CENTER_X = PANEL_WIDTH / 2;
    private static final int PANEL_EDGE = 181;
    private static final ResourceLocation moneyIcon;

    static {
        moneyIcon = new ResourceLocation("economy_mod:textures/gui/hint/money.png");
    }

    public void render(AuctionTileEntity te, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
        GlStateManager.func_179094_E();

        GlStateManager.func_179137_b(x + 0.5, y + 0.5, z + 0.5);

        ItemStack stack = te.getCurrentlyBidding();

        Minecraft mc = Minecraft.func_71410_x();
        RenderItem ri = mc.func_175599_af();
        if (!stack.func_190926_b()) {
            GlStateManager.func_179094_E();

            long time = System.currentTimeMillis();
            // Bobs the lot between 0.17 and 0.23 above the block centre, one cycle about every
            // 1.26 s (2π / 0.005 ms).
            GlStateManager.func_179137_b(0.0, Math.cos(time * 0.005) * 0.03F + 0.2F, 0.0);
            // 0.05° per ms over (time % 7200) gives 0° to 359.95°, one full turn every 7.2 s.
            GlStateManager.func_179114_b((time % 7200) * 0.05F, 0.0f, 1.0f, 0.0f);

            ri.func_181564_a(stack, ItemCameraTransforms.TransformType.FIXED);
            GlStateManager.func_179121_F();
        }

        // Turns everything after this about Y by the negated angle in
        // field_147501_a.field_147562_h. It then scales by 0.04 with X and Y negated, so text Y
        // runs downward in the world. The -100 shift lifts the panel 4 blocks (-100 × -0.04), and
        // -NAME_CENTER_X centres it over the block.
        GlStateManager.func_179114_b(-field_147501_a.field_147562_h, 0.0f, 1.0f, 0.0f);
        GlStateManager.func_179152_a(-0.04F, -0.04F, 0.04F);
        GlStateManager.func_179109_b(-NAME_CENTER_X, -100, 0.0f);

        // Saved so the lightmap can be put back after the panel is drawn at 240/240.
        float lastX = OpenGlHelper.lastBrightnessX;
        float lastY = OpenGlHelper.lastBrightnessY;
        GlStateManager.func_179140_f();
        OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, LIGHT_MAX_X, LIGHT_MAX_Y);
        GlStateManager.func_179090_x();
        Gui.func_73734_a(-TEXT_GAP, 0, PANEL_EDGE, 70, 0x44000000);
        GlStateManager.func_179109_b(0, 0, -0.1F);
        if (!stack.func_190926_b())
            renderDetails(te, stack, ri, mc);
        else {
            String text = "Следующий аукцион скоро начнётся";
            // Holds the message width; NAME_CENTER_X - width / 2 centres it, e.g. a width of 160
            // gives x = 7.
            int center = mc.field_71466_p.func_78256_a(text);
            func_147498_b().func_78276_b(text, NAME_CENTER_X - center / 2, 30, -1);
        }
        GlStateManager.func_179131_c(1.0f, 1.0f, 1.0f, 1.0f);
        OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, lastX, lastY);
        GlStateManager.func_179145_e();

        GlStateManager.func_179121_F();
    }

    /**
     * The 1.5 scale applied at the end is not undone here; render's outer transform discards it.
     */
    private void renderDetails(AuctionTileEntity te, ItemStack stack, RenderItem ri, Minecraft mc) {
        renderItemStack(stack, ri);
        String bid = "Текущая ставка: " + te.getCurrentBid();
        int cbW = func_147498_b().func_78256_a(bid);
        // The current bid and its coin only show once someone has bid. The bidder's name starts at
        // 14 + width, past the 10-wide coin drawn at width + 2.
        if (!Strings.isNullOrEmpty(te.getCurrentBidder())) {
            func_147498_b().func_78276_b(bid, 0, 30, -1);
            func_147498_b().func_78276_b("(" + te.getCurrentBidder() + ")", 14 + cbW, 30, -1);
        }
        String bidNext = "Следующая ставка: " + te.getNextBid();
        int cbnW = func_147498_b().func_78256_a(bidNext);
        func_147498_b().func_78276_b(bidNext, 0, 42, -1);
        mc.func_110434_K().func_110577_a(moneyIcon);
        if (!Strings.isNullOrEmpty(te.getCurrentBidder()))
            drawMoneyIcon(cbW + 2, 30);
        drawMoneyIcon(cbnW + 2, 42);
        // The end time is compared with the clock in seconds, so it has to be an epoch time in
        // seconds.
        long timeLeft = te.getAuctionEndsAt() - System.currentTimeMillis() / 1000;
        func_147498_b().func_78276_b("Торг закончится через " + formatTimeLeft(timeLeft), 0, 58, -1);
        GlStateManager.func_179152_a(1.5F, 1.5F, 1.5F);
        String name = "Аукцион";
        int w = func_147498_b().func_78256_a(name);
        // In the 1.5-scaled frame, (175 - 1.5w) / 3 becomes (175 - 1.5w) / 2 unscaled, centring
        // the title. For example, w = 40 gives 38, i.e. 57 unscaled, so the title spans 57 to 117
        // around 87.
        func_147498_b().func_78276_b(name, (int) (((double) PANEL_WIDTH - w * 1.5) / 3.0), 0, -1);
    }

    /**
     * Hours appear only above one hour and minutes only above one minute: 3725 gives 1ч 2м 5с, and
     * 45 gives 45с.
     */
    private String formatTimeLeft(long seconds) {
        StringBuilder builder = new StringBuilder();
        if (seconds > 60 * 60)
            builder.append(seconds / 60 / 60).append("ч ");
        if (seconds > 60)
            builder.append(seconds % 3600 / 60).append("м ");
        builder.append(seconds % 60).append("с");
        return builder.toString();
    }

    /**
     * A 10×10 quad whose texture coordinates run 0 to 0.5, so it shows the top-left quarter of
     * whatever texture the caller bound.
     */
    private void drawMoneyIcon(int x, int y) {
        Tessellator tes = Tessellator.func_178181_a();
        BufferBuilder builder = tes.func_178180_c();
        builder.func_181668_a(GL_QUADS, DefaultVertexFormats.field_181707_g);
        builder.func_181662_b(x, y + 10, 0).func_187315_a(0.0, 0.5).func_181675_d();
        builder.func_181662_b(x + 10, y + 10, 0).func_187315_a(0.5, 0.5).func_181675_d();
        builder.func_181662_b(x + 10, y, 0).func_187315_a(0.5, 0.0).func_181675_d();
        builder.func_181662_b(x, y, 0).func_187315_a(0.0, 0.0).func_181675_d();
        tes.func_78381_a();
    }

    /**
     * Reserves 15 units after the name for the model. A 100-wide name gets w = 30, the model at x
     * = 137 and, for counts above 1, the count label at x = 146.
     */
    private void renderItemStack(ItemStack stack, RenderItem ri) {
        String name = stack.func_82833_r();
        int width = func_147498_b().func_78256_a(name);
        int w = (PANEL_WIDTH - width - 8 - 7) / 2;
        func_147498_b().func_78276_b(name, w, 15, -1);
        if (stack.func_190916_E() > 1)
            func_147498_b().func_78276_b("x" + stack.func_190916_E(), w + width + 16, 15, -1);
        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b(w + width + 7, 20, 0);
        // The 180° turn about Z undoes the panel's negated X and Y, and 10 × 0.04 makes the model
        // 0.4 block across.
        GlStateManager.func_179114_b(180.0F, 0.0F, 0.0F, 1.0F);
        GlStateManager.func_179152_a(10, 10, 10);
        ri.func_181564_a(stack, ItemCameraTransforms.TransformType.FIXED);
        GlStateManager.func_179121_F();
    }

    @Override
    public void func_192841_a(AuctionTileEntity te, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
        render(te, x, y, z, partialTicks, destroyStage, alpha);
    }
}
