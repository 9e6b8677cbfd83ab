/*
 * Renders a portal tile in two passes. The base block renderer draws first, then a geo model is
 * drawn from the block texture atlas with alpha blending, lit by the light at the tile's position
 * and coloured each frame. The rendering flag is true only during that second draw, so
 * useAtlasTexture reports true there and false during the base pass. Orientation comes from the
 * block's FACING property, and rotateBlock adds a half turn.
 */
package unnamed;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.nikitavov.starngelib.api.block.StrangeLibProperties;

import software.bernie.geckolib3.core.util.Color;
import software.bernie.geckolib3.geo.render.built.GeoModel;

@SideOnly(Side.CLIENT)
public class PortalTileRenderer extends BaseBlockRenderer {

    private static final ResourceLocation PLANE_TEXTURE = new ResourceLocation("borealisexpansion", "block/portal_plane");

    private final PortalTileModel modelProvider = new PortalTileModel();
    private boolean rendering;

    public PortalTileRenderer() {
        super(new PortalTileModel());
    }

    @Override
    protected void rotateBlock(EnumFacing facing) {
        super.rotateBlock(facing);
        GlStateManager.func_179114_b(180f, 0f, 1f, 0f);
    }

    @Override
    public boolean useAtlasTexture() {
        return this.rendering;
    }

    @Override
    public TextureAtlasSprite getAtlasSprite() {
        TextureMap map = Minecraft.func_71410_x().func_147117_R();
        return map.func_110572_b(PLANE_TEXTURE.toString());
    }

    public void renderTile(PortalTileEntity tile, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
        super.func_192841_a(tile, x, y, z, partialTicks, destroyStage, alpha);
        renderModel(tile, x, y, z, partialTicks);
    }

    private EnumFacing facingOf(PortalTileEntity tile) {
        // Without a world, or when the block state has no FACING property, the model falls back to
        // NORTH instead of asking the state for a missing property.
        if (tile.func_145831_w() == null) {
            return EnumFacing.NORTH;
        }
        IBlockState state = tile.func_145831_w().func_180495_p(tile.func_174877_v());
        if (state.func_177227_a().contains(StrangeLibProperties.FACING)) {
            return (EnumFacing) state.func_177229_b(StrangeLibProperties.FACING);
        }
        return EnumFacing.NORTH;
    }

    private void renderModel(PortalTileEntity tile, double x, double y, double z, float partialTicks) {
        // Removed tiles and tiles without a world return before any GL state is touched, so no
        // push is left without its pop.
        if (tile.func_145837_r() || tile.func_145831_w() == null) {
            return;
        }

        GeoModel model = this.modelProvider.getModel(this.modelProvider.getModelLocation(tile));

        int packedLight = tile.func_145831_w().func_175626_b(tile.func_174877_v(), 0);
        // Combined light keeps block light in the low 16 bits and sky light in the high 16, so
        // 15728880 splits into 240 and 240.
        OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, packedLight % 65536, packedLight / 65536);

        GlStateManager.func_179094_E();
        GlStateManager.func_179137_b(x, y, z);
        // Lifts the model 0.01 above the block, then moves to the block centre so rotateBlock
        // turns it about the centre rather than a corner.
        GlStateManager.func_179109_b(0f, 0.01f, 0f);
        GlStateManager.func_179137_b(0.5, 0.0, 0.5);
        rotateBlock(facingOf(tile));
        GlStateManager.func_179147_l();
        GlStateManager.func_187401_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
        Minecraft.func_71410_x().field_71446_o.func_110577_a(TextureMap.field_110575_b);

        this.rendering = true;
        Color color = getRenderColor(tile, partialTicks);
        // Colour channels from 0 to 255 become factors from 0 to 1, so 128 gives about 0.502.
        render(model, tile, partialTicks,
                color.getRed() / 255f, color.getGreen() / 255f, color.getBlue() / 255f,
                color.getAlpha() / 255f);
        this.rendering = false;

        GlStateManager.func_179084_k();
        GlStateManager.func_179121_F();
    }

    @Override
    public void func_192841_a(TileEntity te, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
        // Only PortalTileEntity instances are expected here, and any other tile type fails the
        // cast.
        renderTile((PortalTileEntity) te, x, y, z, partialTicks, destroyStage, alpha);
    }
}
