// Stand-in for GeckoLib 3: a renderer of geo models (rendering draws nothing here).
package software.bernie.geckolib3.renderers.geo;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.core.util.Color;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.model.provider.GeoModelProvider;

public interface IGeoRenderer<T> {
    @SuppressWarnings("rawtypes")
    GeoModelProvider getGeoModelProvider();

    ResourceLocation getTextureLocation(T instance);

    default Color getRenderColor(T animatable, float partialTicks) {
        return Color.WHITE;
    }

    default void render(GeoModel model, T animatable, float partialTicks, float red, float green, float blue, float alpha) {
    }

    default void render(GeoModel model, T animatable, float partialTicks, int packedLight, float red, float green, float blue, float alpha) {
        render(model, animatable, partialTicks, red, green, blue, alpha);
    }

    default void renderAfter(T animatable, float partialTicks, float x, float y, float z, float scale) {
    }
}
