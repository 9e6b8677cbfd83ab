/*
 * Draws a drill tile's fluid tanks as filled cuboids and, while it is working, a progress
 * percentage above the block. renderMachine walks the tile's tanks and skips empty ones. It places
 * each cuboid by the block's FACING property and by whether the tank holds water. Once the tanks
 * run out it draws the progress text and returns. The render override passes every call straight
 * to renderMachine.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

import net.minecraft.block.properties.IProperty;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

import org.lwjgl.opengl.GL11;

import ru.nikitavov.starngelib.api.block.StrangeLibProperties;
import ru.nikitavov.starngelib.util.fluiduitl.CommonFluidTank;
import ru.nikitavov.starngelib.util.render.RenderUtil;

public class DrillTileRenderer extends TileEntitySpecialRenderer<DrillTile> {
    public void renderMachine(DrillTile tile, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
        BlockPos pos = tile.func_174877_v();
        // Facing is read from the block state in the world at the tile's position, and every
        // placement below switches on it.
        EnumFacing facing = (EnumFacing) tile.func_145831_w().func_180495_p(pos).func_177229_b((IProperty) StrangeLibProperties.FACING);
        // A raw cast lets the tank list be iterated as CommonFluidTank entries.
        Iterator<CommonFluidTank> iterator = ((ArrayList<CommonFluidTank>) (ArrayList) tile.getFluid().getTanks()).iterator();

        while(true) {
            CommonFluidTank tank;
            // The inner do-while moves on to the next tank that holds a positive amount, so empty
            // tanks draw nothing.
            do {
                if (!iterator.hasNext()) {
                    // The progress text is drawn only after all tanks, and only while process is
                    // above zero.
                    if (tile.getProcess() > 0) {
                        GlStateManager.func_179094_E();
                        GlStateManager.func_179137_b(x, y + 1.0D, z);
                        GlStateManager.func_179139_a(0.025D, 0.025D, 0.025D);
                        GlStateManager.func_179114_b(180.0F, 0.0F, 0.0F, 1.0F);
                        // Each facing gets its own turn and offset for the text. For UP or DOWN no
                        // case matches, and only the shared transforms apply.
                        switch(facing) {
                            case NORTH:
                                GlStateManager.func_179137_b(-30.7D, -25.0D, 22.2D);
                                break;
                            case SOUTH:
                                GlStateManager.func_179114_b(180.0F, 0.0F, 1.0F, 0.0F);
                                GlStateManager.func_179137_b(8.5D, -25.0D, -18.0D);
                                break;
                            case EAST:
                                GlStateManager.func_179114_b(90.0F, 0.0F, 1.0F, 0.0F);
                                GlStateManager.func_179137_b(-30.7D, -25.0D, -18.0D);
                                break;
                            case WEST:
                                GlStateManager.func_179114_b(-90.0F, 0.0F, 1.0F, 0.0F);
                                GlStateManager.func_179137_b(8.5D, -25.0D, 22.2D);
                        }

                        GlStateManager.func_179114_b(-45.0F, 1.0F, 0.0F, 0.0F);
                        FontRenderer fontRenderer = Minecraft.func_71410_x().func_175598_ae().func_78716_a();
                        // Progress is a truncated percentage: process 37 of durability 120 gives
                        // 30.83, which casts to 30 and shows as "30%".
                        String timeString = (int) ((double) tile.getProcess() / (double) tile.getDurability() *100) + "%";
                        int stringWidth = fontRenderer.func_78256_a(timeString);
                        GL11.glDisable(2896);
                        // Subtracting half the measured width (a shift by one) centres the text on
                        // x = 12.
                        fontRenderer.func_78276_b(timeString, 12-(stringWidth>>1), 28, 10551099);
                        GlStateManager.func_179121_F();
                    }

                    return;
                }

                tank = iterator.next();
            } while (tank.getFluidAmount() <= 0);

            // i and k are the cuboid's minimum x and z inside the block, and j is its fixed base
            // height of one sixteenth.
            double i = 0.0D;
            double j = 0.0625D;
            double k = 0.0D;
            // Whether the required liquid is named water decides which of two slots the cuboid
            // takes.
            boolean isWater = tank.getRequiredLiquid().getFluid().getName().equals("water");
            // For UP or DOWN no case matches, and i and k stay 0.
            switch(facing) {
                case NORTH:
                    i = (isWater ? 0.688125D : 0.188125D);
                    k = 0.063125D;
                    break;
                case SOUTH:
                    i = (isWater ? 0.1875D : 0.688125D);
                    k = 0.813125D;
                    break;
                case EAST:
                    i = 0.813125D;
                    k = (isWater ? 0.688125D : 0.188125D);
                    break;
                case WEST:
                    i = 0.063125D;
                    k = (isWater ? 0.188125D : 0.688125D);
            }

            // Each cuboid is 0.12375 blocks wide in x and z, and its height grows with fill up to
            // seven sixteenths above the base. For example, a half-full tank gives maxY = 0.0625 +
            // 0.5 * 7 / 16 = 0.28125.
            double maxX = i + 0.12375D;
            double maxY = j + (double) tank.getFluidAmount() / (double)tank.getCapacity() * 7.0D / 16.0D;
            RenderUtil.renderFluidCuboid(tank.getRequiredLiquid(), new BlockPos(x, y, z), x, y, z, i, j, k, maxX, maxY, k+0.12375D, 0xF00000);
        }
    }

    @Override
    public void func_192841_a(DrillTile tile, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
        this.renderMachine(tile, x, y, z, partialTicks, destroyStage, alpha);
    }
}
