/*
 * Draws a wither-summoning stand from item models, adding pieces as the tile's level grows. The
 * level comes through WitherAccess and the facing from the block's FACING property; the whole
 * scene is moved to the block, scaled by 0.4 and turned to the facing inside one outer matrix
 * popped at the very end. Fixed clusters of blockStack, filterStack and primaryStack are drawn
 * first, then stage pieces: blocks at levels 1 to 184, filter items above 120, the wither entity
 * from 186 to 260 and a spinning primaryStack above 260.
 */
package unnamed;

import net.minecraft.block.properties.IProperty;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.entity.boss.EntityWither;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;

import ru.nikitavov.starngelib.api.block.StrangeLibProperties;
import ru.nikitavov.starngelib.client.ClientTickHandler;
import ru.nikitavov.starngelib.util.render.GuiRenderUtil;

public class WitherStandRenderer extends TileEntitySpecialRenderer<TileEntity> {

    @Override
    public void func_192841_a(TileEntity te, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
        // Any tile bound to this renderer must implement WitherAccess, or this cast throws
        // ClassCastException.
        WitherAccess acc = (WitherAccess) te;
        int level = acc.getLevel();
        EnumFacing facing = (EnumFacing) te.func_145831_w().func_180495_p(te.func_174877_v()).func_177229_b((IProperty) StrangeLibProperties.FACING);

        Minecraft mc = Minecraft.func_71410_x();
        RenderItem itemRenderer = mc.func_175599_af();

        GlStateManager.func_179094_E();
        GlStateManager.func_179137_b(x + 0.5, y + 0.23, z + 0.5);
        double scalemod = 0.4;
        GlStateManager.func_179139_a(scalemod, scalemod, scalemod);

        // A facing other than SOUTH, EAST or WEST is left unturned; SOUTH turns 180 degrees, EAST
        // -90 and WEST 90 about Y.
        if(facing.equals(EnumFacing.SOUTH))
            GlStateManager.func_179114_b(180F, 0F, 1F, 0F);
        else if(facing.equals(EnumFacing.EAST))
            GlStateManager.func_179114_b(-90F, 0F, 1F, 0F);
        else if(facing.equals(EnumFacing.WEST))
            GlStateManager.func_179114_b(90F, 0F, 1F, 0F);

        GlStateManager.func_179094_E();
        {
            GlStateManager.func_179139_a(0.7, 0.7, 0.7);
            GlStateManager.func_179137_b(1, -0.125, 1);
            itemRenderer.func_181564_a(TileWitherSpawner.blockStack, ItemCameraTransforms.TransformType.FIXED);
            GlStateManager.func_179137_b(0, 0, -0.65);
            // Each turn before a render is undone right after it, so the next offset moves along
            // the unturned axes.
            GlStateManager.func_179114_b(15F, 0F, 1F, 0F);
            itemRenderer.func_181564_a(TileWitherSpawner.blockStack, ItemCameraTransforms.TransformType.FIXED);
            GlStateManager.func_179114_b(-15F, 0F, 1F, 0F);
            GlStateManager.func_179137_b(0, 0.5, 0.35);
            GlStateManager.func_179114_b(-15F, 0F, 1F, 0F);
            itemRenderer.func_181564_a(TileWitherSpawner.blockStack, ItemCameraTransforms.TransformType.FIXED);
            GlStateManager.func_179114_b(15F, 0F, 1F, 0F);
            GlStateManager.func_179137_b(-0.6, -0.4, 0.3);
            // This 35-degree tilt about Z is left in place and carries into the nested group
            // below.
            GlStateManager.func_179114_b(35F, 0F, 0F, 1F);
            itemRenderer.func_181564_a(TileWitherSpawner.blockStack, ItemCameraTransforms.TransformType.FIXED);

            // Nested inside the previous transform
            GlStateManager.func_179094_E();
            {
                // A 35-degree turn about -Z cancels that tilt, so these filter items stand upright
                // while keeping the offset.
                GlStateManager.func_179114_b(35F, 0F, 0F, -1F);
                GlStateManager.func_179137_b(0.6, 0.78, -0.25);
                GlStateManager.func_179139_a(0.5, 0.5, 0.5);
                GlStateManager.func_179114_b(45F, 0F, 1F, 0F);
                itemRenderer.func_181564_a(TileWitherSpawner.filterStack, ItemCameraTransforms.TransformType.FIXED);
                GlStateManager.func_179114_b(-45F, 0F, 1F, 0F);
                GlStateManager.func_179137_b(-1, -2.02, -0.5);
                GlStateManager.func_179114_b(90F, 0F, 0F, 1F);
                itemRenderer.func_181564_a(TileWitherSpawner.filterStack, ItemCameraTransforms.TransformType.FIXED);
                // A second 90-degree turn makes 180 degrees in total for the third filter item.
                GlStateManager.func_179114_b(90F, 0F, 0F, 1F);
                GlStateManager.func_179137_b(1.5, 0, 1);
                itemRenderer.func_181564_a(TileWitherSpawner.filterStack, ItemCameraTransforms.TransformType.FIXED);
            }
            GlStateManager.func_179121_F();
        }
        GlStateManager.func_179121_F();

        GlStateManager.func_179094_E();
        {
            GlStateManager.func_179139_a(0.7, 0.7, 0.7);
            GlStateManager.func_179137_b(-1, -0.125, -1);
            // This inner matrix drops its turns and 0.5 scale at the pop, so the two renders after
            // it start again from the 0.7 scale at (-1, -0.125, -1).
            GlStateManager.func_179094_E();
            {
                GlStateManager.func_179114_b(15F, 0F, 1F, 0F);
                itemRenderer.func_181564_a(TileWitherSpawner.blockStack, ItemCameraTransforms.TransformType.FIXED);
                GlStateManager.func_179139_a(0.5, 0.5, 0.5);
                GlStateManager.func_179137_b(0.85, -0.25, 0);
                GlStateManager.func_179114_b(10F, 0F, 1F, 0F);
                itemRenderer.func_181564_a(TileWitherSpawner.filterStack, ItemCameraTransforms.TransformType.FIXED);
                GlStateManager.func_179137_b(0, 0.51, 0);
                GlStateManager.func_179114_b(-15F, 0F, 1F, 0F);
                GlStateManager.func_179114_b(90F, 0F, 0F, 1F);
                itemRenderer.func_181564_a(TileWitherSpawner.filterStack, ItemCameraTransforms.TransformType.FIXED);
                GlStateManager.func_179137_b(0.55, 0.2, 0);
                GlStateManager.func_179114_b(-15F, 0F, 0F, 1F);
                itemRenderer.func_181564_a(TileWitherSpawner.filterStack, ItemCameraTransforms.TransformType.FIXED);
            }
            GlStateManager.func_179121_F();
            GlStateManager.func_179137_b(-0.1, 0.4, 0);
            GlStateManager.func_179139_a(0.5, 0.5, 0.5);
            itemRenderer.func_181564_a(TileWitherSpawner.filterStack, ItemCameraTransforms.TransformType.FIXED);
            GlStateManager.func_179137_b(0, -1, 1);
            GlStateManager.func_179114_b(95F, 0F, 1F, 0F);
            itemRenderer.func_181564_a(TileWitherSpawner.filterStack, ItemCameraTransforms.TransformType.FIXED);
        }
        GlStateManager.func_179121_F();

        GlStateManager.func_179094_E();
        {
            GlStateManager.func_179139_a(0.7, 0.7, 0.7);
            GlStateManager.func_179137_b(-1, -0.125, 1);
            GlStateManager.func_179114_b(-18F, 0F, 1F, 0F);
            itemRenderer.func_181564_a(TileWitherSpawner.blockStack, ItemCameraTransforms.TransformType.FIXED);
            GlStateManager.func_179114_b(18F, 0F, 1F, 0F);
            GlStateManager.func_179139_a(0.5, 0.5, 0.5);
        }

        // The braces above close without a pop: the matrix pushed for this group stays open, so
        // its 0.7 and 0.5 scales and offset still apply to the primaryStack fan until the pop
        // below.
        GlStateManager.func_179114_b(90F, 1F, 0F, 0F);
        GlStateManager.func_179137_b(0, 0, -0.55);
        itemRenderer.func_181564_a(TileWitherSpawner.primaryStack, ItemCameraTransforms.TransformType.FIXED);
        GlStateManager.func_179137_b(0, 0, -0.05);
        // The Z turns add up, so the five copies sit at 0, 18, 46, 57 and 92 degrees, each 0.05
        // further back.
        GlStateManager.func_179114_b(18F, 0F, 0F, 1F);
        itemRenderer.func_181564_a(TileWitherSpawner.primaryStack, ItemCameraTransforms.TransformType.FIXED);
        GlStateManager.func_179137_b(0, 0, -0.05);
        GlStateManager.func_179114_b(28F, 0F, 0F, 1F);
        itemRenderer.func_181564_a(TileWitherSpawner.primaryStack, ItemCameraTransforms.TransformType.FIXED);
        GlStateManager.func_179137_b(0, 0, -0.05);
        GlStateManager.func_179114_b(11F, 0F, 0F, 1F);
        itemRenderer.func_181564_a(TileWitherSpawner.primaryStack, ItemCameraTransforms.TransformType.FIXED);
        GlStateManager.func_179137_b(0, 0, -0.05);
        GlStateManager.func_179114_b(35F, 0F, 0F, 1F);
        itemRenderer.func_181564_a(TileWitherSpawner.primaryStack, ItemCameraTransforms.TransformType.FIXED);
        GlStateManager.func_179121_F();

        // A level of exactly 185 matches none of the stage ranges, so only the fixed clusters are
        // drawn.
        if(level > 0 && level < 185) {
            // This shift is outside any pushed matrix, so it also moves the filter items drawn for
            // levels 121 to 184; the later stages need a level above 185 and never see it.
            GlStateManager.func_179137_b(0, 0, -0.1);
            GlStateManager.func_179094_E();
            itemRenderer.func_181564_a(TileWitherSpawner.blockStack, ItemCameraTransforms.TransformType.FIXED);
            // Offsets add up: at level 95 four blocks sit at (0,0), (0,0.5), (0.5,0.5) and
            // (-0.5,0.5) in the current scale.
            if(level > 30) {
                GlStateManager.func_179137_b(0, 0.5, 0);
                itemRenderer.func_181564_a(TileWitherSpawner.blockStack, ItemCameraTransforms.TransformType.FIXED);
            }
            if(level > 60) {
                GlStateManager.func_179137_b(0.5, 0, 0);
                itemRenderer.func_181564_a(TileWitherSpawner.blockStack, ItemCameraTransforms.TransformType.FIXED);
            }
            if(level > 90) {
                GlStateManager.func_179109_b(-1.0F, 0.0F, 0.0F);
                itemRenderer.func_181564_a(TileWitherSpawner.blockStack, ItemCameraTransforms.TransformType.FIXED);
            }

            GlStateManager.func_179121_F();
        }

        if(level > 120 && level < 185) {
            GlStateManager.func_179094_E();
            GlStateManager.func_179137_b(0, 0.88, 0);
            GlStateManager.func_179139_a(0.55, 0.55, 0.55);
            itemRenderer.func_181564_a(TileWitherSpawner.filterStack, ItemCameraTransforms.TransformType.FIXED); //middle

            if(level > 150) {
                // The left item is pushed and popped so the right item is offset from the middle
                // one, not from the left.
                GlStateManager.func_179094_E();
                GlStateManager.func_179137_b(-0.9, 0, 0);
                GlStateManager.func_179114_b(-20F, 0F, 1F, 0F);
                itemRenderer.func_181564_a(TileWitherSpawner.filterStack, ItemCameraTransforms.TransformType.FIXED); //left
                GlStateManager.func_179121_F();
            }

            if(level > 180) {
                GlStateManager.func_179137_b(0.9, 0, 0);
                GlStateManager.func_179114_b(20F, 0F, 1F, 0F);
                itemRenderer.func_181564_a(TileWitherSpawner.filterStack, ItemCameraTransforms.TransformType.FIXED); //right
            }
            GlStateManager.func_179121_F();
        }

        if(level > 185 && level <= 260) {
            // setColor gets 0xE67070 only when the level's last digit is 0 to 3, e.g. 200 to 203
            // but not 204 to 209.
            if(level % 10 <= 3){
                GuiRenderUtil.setColor(0xE67070);
            }

            EntityWither entity = acc.getWither();
            // These transforms are not wrapped in a push and land on the outer matrix, which the
            // final pop discards.
            GlStateManager.func_179137_b(0, -0.2, 0);
            GlStateManager.func_179114_b(180F, 0F, 1F, 0F);
            // Scaling by scalemod again gives the entity 0.4 times 0.4, or 0.16.
            GlStateManager.func_179139_a(scalemod, scalemod, scalemod);
            // Draws the wither from the tile at the current origin with every numeric argument
            // zero.
            mc.func_175598_ae().func_188391_a(entity,0, 0, 0, 0, 0,false);
        }

        if(level > 260) {
            // The turn angle is three times ticks modulo 360, one full turn every 120 ticks; bob
            // is a triangle wave from 0 to 0.04 over 40 ticks, e.g. at tick 30 it is |30 - 20| /
            // 500 = 0.02.
            float ticks = (ClientTickHandler.ticksInGame + partialTicks) % 360;
            float bob = Math.abs((ClientTickHandler.ticksInGame + partialTicks) % 40 - 20F) / 500;

            GlStateManager.func_179094_E();
            GlStateManager.func_179137_b(0, 0.7 + bob, 0);
            GlStateManager.func_179152_a(1F, 1F, 1F);
            GlStateManager.func_179114_b(ticks * 3, 0F, 1F, 0F);
            itemRenderer.func_181564_a(TileWitherSpawner.primaryStack, ItemCameraTransforms.TransformType.FIXED);
            GlStateManager.func_179121_F();
        }
        GlStateManager.func_179121_F();
    }
}
