/*
 * Points GeckoLib at one fixed geometry file, texture and animation file under the
 * borealisexpansion namespace, used on the client to draw a MultiblockMachineTileEntity.
 */
package unnamed;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import software.bernie.geckolib3.model.AnimatedGeoModel;

@SideOnly(Side.CLIENT)
public class AngryPumpkinModel extends AnimatedGeoModel<MultiblockMachineTileEntity> {

    public static final ResourceLocation modelLocation = new ResourceLocation("borealisexpansion", "geo/angry_pumpkin.geo.json");
    public static final ResourceLocation textureLocation = new ResourceLocation("borealisexpansion", "textures/geo/angry_pumpkin.png");
    public static final ResourceLocation animationLocation = new ResourceLocation("borealisexpansion", "animations/angry_pumpkin.animation.json");

    /**
     * Each getter ignores its tile argument and returns the shared constant, so every machine
     * instance is drawn with the same assets.
     */
    @Override
    public ResourceLocation getModelLocation(MultiblockMachineTileEntity animatable) {
        return modelLocation;
    }

    @Override
    public ResourceLocation getTextureLocation(MultiblockMachineTileEntity angryPumpkin) {
        return textureLocation;
    }

    @Override
    public ResourceLocation getAnimationFileLocation(MultiblockMachineTileEntity angryPumpkin) {
        return animationLocation;
    }
}
