/*
 * Renders the machine tile each frame. If the tile holds a non-empty rocket stack, that item is
 * drawn spinning and bobbing above the block; the fabricator model is then drawn and turned to
 * match the block's FACING property. Each of the two parts sits between its own matrix push and
 * pop, so its translate, rotate and scale calls affect neither the other part nor later rendering.
 * A null tile skips the item and uses a fixed offset for the model.
 */
package unnamed;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;

import ru.nikitavov.starngelib.api.block.StrangeLibProperties;
import ru.nikitavov.starngelib.client.ClientTickHandler;

public class FabricatorRenderer extends TileEntitySpecialRenderer<RocketTileEntity> {

    protected ResourceLocation texture = new ResourceLocation("borealisexpansion", "textures/block/fabricator.png");

    public void renderItemInTile(RocketTileEntity rocketTile, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {

        if(rocketTile != null && !rocketTile.getRocket().func_190926_b()) {
            //Rotating the rocket model
            float angle = (ClientTickHandler.ticksInGame + partialTicks) % 360;

            //Floating rocket model
            float floatOffset = (float) Math.abs(((ClientTickHandler.ticksInGame + partialTicks) % 40 - 20)) / 500;

            // The angle is multiplied by 3 in the rotation, so one full turn takes 120 ticks;
            // floatOffset is a triangle wave over 40 ticks between 0 and 0.04 blocks, for example
            // tick 30 gives |30 - 20| / 500 = 0.02.
            GlStateManager.func_179094_E();
            GlStateManager.func_179137_b(x + 0.5, y + floatOffset + 0.8, z + 0.5);
            GlStateManager.func_179139_a(0.4, 0.4, 0.4);
            GlStateManager.func_179114_b(angle * 3, 0.0F, 1.0F, 0.0F);
            Minecraft.func_71410_x().func_175599_af().func_181564_a(rocketTile.getRocket(), ItemCameraTransforms.TransformType.FIXED);
            GlStateManager.func_179121_F();
        }

        GlStateManager.func_179094_E();
        // The model is placed from the 0.75 corner and turned 180° about X and then Y, which turns
        // it over; the facing cases below then shift and rotate it into place.
        GlStateManager.func_179137_b(x + 0.75, y + 0.75, z + 0.75);
        GlStateManager.func_179114_b(180.0F, 1.0F, 0.0F, 0.0F);
        GlStateManager.func_179114_b(180.0F, 0.0F, 1.0F, 0.0F);

        if(rocketTile != null) {
            EnumFacing data = rocketTile.func_145831_w().func_180495_p(rocketTile.func_174877_v()).func_177229_b(StrangeLibProperties.FACING);

            // UP and DOWN match no case and keep the base transform.
            switch (data) {
                case EAST:
                    GlStateManager.func_179137_b(0, 0, -0.5);
                    GlStateManager.func_179114_b(90, 0.0F, 1.0F, 0.0F);
                    break;
                case NORTH:
                    GlStateManager.func_179137_b(0.5, 0, -0.5);
                    break;
                case WEST:
                    GlStateManager.func_179137_b(0.5, 0, 0);
                    GlStateManager.func_179114_b(270, 0.0F, 1.0F, 0.0F);
                    break;
                case SOUTH:
                    GlStateManager.func_179114_b(180, 0.0F, 1.0F, 0.0F);
                    break;
            }
        } else {
            GlStateManager.func_179137_b(0.55, 0, -0.5);
        }

        float scale = 0.03125f;
        // 0.03125 is 1/32; it is applied together with the 0.0625 passed to the model's render
        // call.
        GlStateManager.func_179152_a(scale, scale, scale);


        // The texture is bound before the model render call, because the model draws with
        // whichever texture is currently bound.
        Minecraft.func_71410_x().field_71446_o.func_110577_a(texture);

        FabricatorModel.model.func_78088_a(null, 0, 0, 0, 0, 0, 0.0625f);

        GlStateManager.func_179121_F();
    }

    @Override
    public void func_192841_a(RocketTileEntity tile, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
        this.renderItemInTile(tile, x, y, z, partialTicks, destroyStage, alpha);
    }
}
