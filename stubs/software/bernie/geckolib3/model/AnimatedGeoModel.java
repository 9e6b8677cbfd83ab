// Stand-in for GeckoLib 3: a model provider that also names its animation file.
package software.bernie.geckolib3.model;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.model.provider.GeoModelProvider;

public abstract class AnimatedGeoModel<T extends IAnimatable> extends GeoModelProvider<T> {
    public abstract ResourceLocation getAnimationFileLocation(T animatable);
}
