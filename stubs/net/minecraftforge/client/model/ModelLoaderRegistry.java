// Stand-in for Forge 1.12.2: keeps the custom model loaders and the models they have loaded.
package net.minecraftforge.client.model;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

public class ModelLoaderRegistry {
    private static final Set<ICustomModelLoader> loaders = new LinkedHashSet<>();
    private static final Map<ResourceLocation, IModel> cache = new HashMap<>();
    private static final IModel MISSING = (state, format, textureGetter) ->
            Minecraft.func_71410_x().func_175599_af().field_175059_m.func_178083_a().func_174951_a();

    public static void registerLoader(ICustomModelLoader loader) {
        loaders.add(loader);
    }

    public static IModel getModel(ResourceLocation location) throws Exception {
        IModel model = cache.get(location);
        if (model != null) {
            return model;
        }
        for (ICustomModelLoader loader : loaders) {
            if (loader.accepts(location)) {
                model = loader.loadModel(location);
                cache.put(location, model);
                return model;
            }
        }
        throw new Exception("no model loader accepts " + location);
    }

    public static IModel getMissingModel() {
        return MISSING;
    }
}
