/*
 * Renders three animated flat rings stacked above a chunkloader block, but only while the block
 * state's ACTIVE property is true. Ring radii and transparency come from the client tick counter
 * on a 50-tick cycle. Each ring is drawn by drawRing as a band of triangles between an inner and
 * an outer circle, using sine and cosine tables precomputed once per class. GL state is pushed and
 * changed before drawing and restored afterwards.
 */
package unnamed;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.MathHelper;

import org.lwjgl.opengl.GL11;

import ru.nikitavov.starngelib.api.block.StrangeLibProperties;
import ru.nikitavov.starngelib.client.ClientTickHandler;

public class ChunkloaderBeamRenderer extends TileEntitySpecialRenderer<ChunkloaderTile> {

    /**
     * Index i holds the value for an angle of 4i degrees; for example, index 89 is 356 degrees.
     */
    private static final float[] sinTable = new float[90];
    private static final float[] cosTable = new float[90];

    public void renderBeam(final ChunkloaderTile tile,
                           final double x,
                           final double y,
                           final double z,
                           final float partialTicks,
                           final int destroyStage,
                           final float alpha) {
        super.func_192841_a(tile, x, y, z, partialTicks, destroyStage, alpha);

        // Reads the live block state from the tile's world on each frame, so the rings stop as
        // soon as ACTIVE turns false.
        final IBlockState state = tile.getLevel().func_180495_p(tile.getPos());

        if (!(Boolean) state.func_177229_b(StrangeLibProperties.ACTIVE)) {
            return;
        }

        GlStateManager.func_179094_E();
        // Moves the origin to the block's horizontal centre, so ring vertices are relative to it.
        GlStateManager.func_179137_b(x + 0.5, y, z + 0.5);
        GlStateManager.func_179147_l();
        GlStateManager.func_179090_x();
        GlStateManager.func_179140_f();

        // Culling is turned off so the one-sided rings also show from below.
        GlStateManager.func_179129_p();

        // Grows from 0 to just under 2 over each 50-tick cycle: total 25 gives 1.0 and total 49
        // gives 1.96, then it wraps back to 0.
        final float innerRadius = ((float)ClientTickHandler.total % 50.0F) / 25.0F;
        // Band width is sin(4 degrees per tick) * 0.2 + 0.05. It is 0.05 at the cycle start, peaks
        // near 0.25 around tick 22, and dips slightly below zero near tick 49.
        final float outerRadius = innerRadius + MathHelper.func_76126_a((float)((ClientTickHandler.total % 50.0F) * 4.0F * Math.PI / 180.0D)) * 0.2F + 0.05F;
        final float smallInnerRadius = 0.5F * innerRadius;
        final float smallOuterRadius = 0.5F * outerRadius;
        // Uses sin of 0 to 49 degrees, so alpha falls from 1 at the cycle start to about 0.25 at
        // tick 49.
        final float ringAlpha = 1.0F - MathHelper.func_76126_a((float)((ClientTickHandler.total % 50.0F) * Math.PI / 180.0D));

        // The small ring at 0.46875 and 0.90625 uses half the large ring's radii. The large ring
        // sits between them at 0.71875.
        GlStateManager.func_179131_c(0, 0.95F, 1, ringAlpha);
        drawRing(smallOuterRadius, smallInnerRadius, 0.46875F);

        GlStateManager.func_179131_c(0.888F, 0.251F, 0.823F, ringAlpha);
        drawRing(outerRadius, innerRadius, 0.71875F);

        GlStateManager.func_179131_c(0, 0.95F, 1, ringAlpha);
        drawRing(smallOuterRadius, smallInnerRadius, 0.90625F);

        // Undoes the setup above: texture, lighting, culling, white colour, blending and the
        // matrix. Without this, the changes would carry over into later rendering.
        GlStateManager.func_179098_w();
        GlStateManager.func_179145_e();
        GlStateManager.func_179089_o();
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        GlStateManager.func_179084_k();
        GlStateManager.func_179121_F();
    }

    private void drawRing(final float outerRadius,
                          final float innerRadius,
                          final float yPos) {
        // Mode 4 is GL_TRIANGLES, so each three vertices form one separate triangle.
        GL11.glBegin(4);
        // The opening triangle spans the seam from outer 356 degrees through inner 0 to outer 4
        // degrees.
        GL11.glVertex3f(sinTable[89] * outerRadius, yPos, cosTable[89] * outerRadius);
        GL11.glVertex3f(sinTable[0] * innerRadius, yPos, cosTable[0] * innerRadius);
        GL11.glVertex3f(sinTable[1] * outerRadius, yPos, cosTable[1] * outerRadius);

        // Odd indices give inner-inner-outer triangles and even indices give outer-inner-outer
        // triangles, each spanning ii-1 to ii+1. Outer points at odd angles and inner points at
        // even ones interlock to fill the band.
        for (int ii = 1; ii < 89; ++ii){
            if (ii % 2 == 1) {
                GL11.glVertex3f(sinTable[ii - 1] * innerRadius, yPos, cosTable[ii - 1] * innerRadius);
                GL11.glVertex3f(sinTable[ii + 1] * innerRadius, yPos, cosTable[ii + 1] * innerRadius);
                GL11.glVertex3f(sinTable[ii] * outerRadius, yPos, cosTable[ii] * outerRadius);
            } else {
                GL11.glVertex3f(sinTable[ii - 1] * outerRadius, yPos, cosTable[ii - 1] * outerRadius);
                GL11.glVertex3f(sinTable[ii] * innerRadius, yPos, cosTable[ii] * innerRadius);
                GL11.glVertex3f(sinTable[ii + 1] * outerRadius, yPos, cosTable[ii + 1] * outerRadius);
            }
        }

        // The closing triangle joins inner 352 degrees, inner 0 and outer 356 degrees, sealing the
        // last gap.
        GL11.glVertex3f(sinTable[88] * innerRadius, yPos, cosTable[88] * innerRadius);
        GL11.glVertex3f(sinTable[0] * innerRadius, yPos, cosTable[0] * innerRadius);
        GL11.glVertex3f(sinTable[89] * outerRadius, yPos, cosTable[89] * outerRadius);
        GL11.glEnd();
    }

    @Override
    public void func_192841_a(ChunkloaderTile tile,
                              double x,
                              double y,
                              double z,
                              float partialTicks,
                              int destroyStage,
                              float alpha) {

        // Delegates the whole frame to renderBeam with unchanged arguments.
        renderBeam((ChunkloaderTile)tile,
                   x,
                   y,
                   z,
                   partialTicks,
                   destroyStage,
                   alpha);
    }

    // 90 steps of 4 degrees each, covering a full circle
    static {
        for(int i = 0; i < 90; ++i) {
            sinTable[i] = MathHelper.func_76126_a((float)(Math.PI * i / 180.0D) * 4.0F);
            cosTable[i] = MathHelper.func_76134_b((float)(Math.PI * i / 180.0D) * 4.0F);
        }
    }
}
