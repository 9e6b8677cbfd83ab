/*
 * Gives the GeckoLib animated model for the mercenary bank tile on the client side only. Each of
 * the three overrides delegates to a matching helper that returns a fixed resource in the
 * borealisexpansion namespace. The tile instance passed in is ignored, so every tile shares the
 * same geometry, texture and animation.
 */
package unnamed;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import software.bernie.geckolib3.model.AnimatedGeoModel;

@SideOnly(Side.CLIENT)
public class MercenaryBankModel extends AnimatedGeoModel<MercenaryBankTileEntity>
{
    /**
     * These three locations are built once, when the class loads, and shared by all calls.
     */
    private static final ResourceLocation modelLocation = new ResourceLocation("borealisexpansion", "geo/expedition_center.geo.json");
    private static final ResourceLocation textureLocation = new ResourceLocation("borealisexpansion", "textures/geo/expedition_center.png");
    private static final ResourceLocation animationLocation = new ResourceLocation("borealisexpansion", "animations/expedition_center.animation.json");

    public ResourceLocation modelOf(final MercenaryBankTileEntity part) {
        return MercenaryBankModel.modelLocation;
    }

    public ResourceLocation textureOf(final MercenaryBankTileEntity part) {
        return MercenaryBankModel.textureLocation;
    }

    public ResourceLocation animationOf(final MercenaryBankTileEntity part) {
        return MercenaryBankModel.animationLocation;
    }
    
    /**
     * GeckoLib asks for the animation, texture and geometry through these overrides, which route
     * through animationOf, textureOf and modelOf.
     */
    @Override
    public ResourceLocation getAnimationFileLocation(final MercenaryBankTileEntity part) {
        return this.animationOf(part);
    }
    
    @Override
    public ResourceLocation getTextureLocation(final MercenaryBankTileEntity part) {
        return this.textureOf(part);
    }
    
    @Override
    public ResourceLocation getModelLocation(final MercenaryBankTileEntity part) {
        return this.modelOf(part);
    }
}
