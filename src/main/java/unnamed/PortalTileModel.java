/*
 * Client-only GeckoLib model that points every PortalTileEntity at the same portal plane geometry,
 * texture and animation files in the borealisexpansion namespace; the passed entity is not
 * consulted, so all portals share one look.
 */
package unnamed;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import software.bernie.geckolib3.model.AnimatedGeoModel;

@SideOnly(Side.CLIENT)
public class PortalTileModel extends AnimatedGeoModel<PortalTileEntity> {

    @Override
    public ResourceLocation getModelLocation(PortalTileEntity animatable) {
        return new ResourceLocation("borealisexpansion", "geo/portal_plane.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(PortalTileEntity animatable) {
        return new ResourceLocation("borealisexpansion", "textures/geo/portal_plane.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(PortalTileEntity entity) {
        return new ResourceLocation("borealisexpansion", "animations/portal_plane.animation.json");
    }

}
