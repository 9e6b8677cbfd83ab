/*
 * Renders a stationary drill tile entity. Each fluid tank is drawn as a cuboid placed by the
 * block's facing, with the water tank and the other tank on opposite sides. Its height follows the
 * fill level, or is full for water while the infinite-water module is active. The item in the
 * first input slot is then drawn spinning above the block. The engine's render callback only
 * delegates to renderFluidAndItem.
 */
package unnamed;

import java.util.ArrayList;

import net.minecraft.block.properties.IProperty;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

import ru.nikitavov.starngelib.api.block.StrangeLibProperties;
import ru.nikitavov.starngelib.client.ClientTickHandler;
import ru.nikitavov.starngelib.util.fluiduitl.CommonFluidTank;
import ru.nikitavov.starngelib.util.render.RenderUtil;

public class FluidAndItemRenderer extends TileEntitySpecialRenderer<StationaryDrillTile> {

    private static ItemStack cachedStack;

    public void renderFluidAndItem(StationaryDrillTile n, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
        BlockPos pos = n.func_174877_v();
        EnumFacing facing = (EnumFacing) n.func_145831_w().func_180495_p(pos).func_177229_b((IProperty) StrangeLibProperties.FACING);
        // While this module is active, a water tank is drawn full even if it holds no fluid.
        boolean water = n.getInfiWaterModule().isActive();

        // The double cast turns the tank list into a list of CommonFluidTank without a type check
        // on its elements.
        for (CommonFluidTank fluid : (ArrayList<CommonFluidTank>) (ArrayList) n.getFluid().getTanks()) {
            double fluidX = 0;
            // Every cuboid starts 1/16 of a block above the block's base.
            double fluidY = 0.0625;
            double fluidZ = 0;
            boolean waterFluid = fluid.getRequiredLiquid().getFluid().getName().equals("water");
            if ((waterFluid && water) || fluid.getFluidAmount() > 0) {
                // For example, facing NORTH puts water at x 0.688125 and the other tank at x
                // 0.188125, both at z 0.063125. A facing with no case here leaves both offsets at
                // 0.
                switch (facing) {
                    case NORTH:
                        fluidX = (waterFluid) ? 0.688125 : 0.188125;
                        fluidZ = 0.063125;
                        break;
                    case SOUTH:
                        fluidX = (waterFluid) ? 0.188125 : 0.688125;
                        fluidZ = 0.813125;
                        break;
                    case EAST:
                        fluidZ = (waterFluid) ? 0.688125 : 0.188125;
                        fluidX = 0.813125;
                        break;
                    case WEST:
                        fluidZ = (waterFluid) ? 0.188125 : 0.688125;
                        fluidX = 0.063125;
                        break;
                }
                // Each cuboid is 0.12375 blocks wide in x and z.
                double secondFluidX = fluidX + 0.12375;
                double secondFluidY;
                if (waterFluid && water) {
                    secondFluidY = fluidY + 0.4375;
                } else {
                    // The cast to double avoids integer division. Height is 7/16 times the fill
                    // ratio: 500 of 1000 gives 0.0625 + 0.21875 = 0.28125.
                    secondFluidY = fluidY + (( (double) fluid.getFluidAmount() / fluid.getCapacity()) * 7 / 16D);
                }
                double secondFluidZ = fluidZ + 0.12375;
                RenderUtil.renderFluidCuboid(
                        fluid.getRequiredLiquid(),
                        new BlockPos(x, y, z),
                        x,
                        y,
                        z,
                        fluidX,
                        fluidY,
                        fluidZ,
                        secondFluidX,
                        secondFluidY,
                        secondFluidZ,
                        15728640 // 240 << 16
                );
            }
        }

        ItemStack stack = n.getItemInputInventory().getStackInSlot(0);

        // With an empty input slot, the fluids are still drawn but no item is.
        if (stack.func_190926_b()) return;

        RenderItem ri = Minecraft.func_71410_x().func_175599_af();
        // The angle is multiplied by 3 below, so the item turns 3 degrees per tick. Wrapping at
        // 360 ticks jumps from 1080 to 0 degrees, which is a full multiple of 360, so the spin
        // stays smooth.
        float rotDeg = (ClientTickHandler.ticksInGame + partialTicks) % 360;

        GlStateManager.func_179094_E();
        // Centres the item horizontally one block above the base, at 0.4 of its normal size.
        GlStateManager.func_179137_b(x + 0.5, y + 1, z + 0.5);
        GlStateManager.func_179139_a(0.4,0.4,0.4);
        GlStateManager.func_179114_b(rotDeg*3, 0F, 1F, 0F);
        ri.func_181564_a(stack, ItemCameraTransforms.TransformType.FIXED);
        // Pops the matrix pushed above so later rendering is not shifted.
        GlStateManager.func_179121_F();
    }

    private static ItemStack getCachedStack() {
        if (cachedStack == null) {
            cachedStack = new ItemStack(ModBlocks.MACHINE);
        }
        return cachedStack;
    }

    @Override
    public void func_192841_a(StationaryDrillTile te, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
        this.renderFluidAndItem(te, x, y, z, partialTicks, destroyStage, alpha);
    }
}
