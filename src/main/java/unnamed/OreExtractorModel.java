/*
 * Client-side GeckoLib model for SuperPulverizerTile that ignores the tile and always returns the
 * same geometry, texture and animation files in the borealisexpansion namespace. The three
 * GeckoLib getters only delegate to the path methods, so a subclass that overrides a path method
 * changes what GeckoLib loads.
 */
package unnamed;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import software.bernie.geckolib3.model.AnimatedGeoModel;

@SideOnly(Side.CLIENT)
public class OreExtractorModel extends AnimatedGeoModel<SuperPulverizerTile> {
    public ResourceLocation modelPath(SuperPulverizerTile animatable) {
        return new ResourceLocation("borealisexpansion", "geo/ore_extractor.geo.json");
    }

    public ResourceLocation texturePath(SuperPulverizerTile animatable) {
        return new ResourceLocation("borealisexpansion", "textures/geo/ore_extractor.png");
    }

    public ResourceLocation animationPath(SuperPulverizerTile animatable) {
        return new ResourceLocation("borealisexpansion", "animations/ore_extractor.animation.json");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(SuperPulverizerTile animatable) { return this.animationPath(animatable); }
    @Override
    public ResourceLocation getTextureLocation(SuperPulverizerTile animatable) { return this.texturePath(animatable); }
    @Override
    public ResourceLocation getModelLocation(SuperPulverizerTile animatable) {return this.modelPath(animatable); }
}
