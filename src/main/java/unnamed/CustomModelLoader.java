package unnamed;

import net.minecraft.client.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.ICustomModelLoader;
import net.minecraftforge.client.model.IModel;
import net.minecraftforge.client.model.ModelLoaderRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Serves the built-in personal id card model: the plain card model with the owner's cell pattern on it.
 */
@SideOnly(Side.CLIENT)
public class CustomModelLoader implements ICustomModelLoader {
    private static final String PERSONAL_ID_PATH = "models/item/builtin/personal_id";
    private static final ResourceLocation BASE_MODEL = new ResourceLocation("borealisexpansion", "item/personal_id");
    private static final ResourceLocation PATTERN_TEXTURE = new ResourceLocation("borealisexpansion", "items/personal_id");

    @Override
    public void func_110549_a(IResourceManager resourceManager) {
    }

    @Override
    public boolean accepts(ResourceLocation modelLocation) {
        return "borealisexpansion".equals(modelLocation.func_110624_b()) && modelLocation.func_110623_a().endsWith(PERSONAL_ID_PATH);
    }

    @Override
    public IModel loadModel(ResourceLocation modelLocation) throws Exception {
        IModel base = ModelLoaderRegistry.getModel(BASE_MODEL);
        return (state, format, textureGetter) ->
                new PatternBakedModel(format, base.bake(state, format, textureGetter), textureGetter.apply(PATTERN_TEXTURE));
    }
}
