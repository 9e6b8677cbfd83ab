/*
 * Renders a spinning, bobbing, scaled-down model at the block centre while the block's ACTIVE
 * property is true. onResourceManagerReload bakes the model into translator whenever models
 * reload, and renderModel writes those quads into the given buffer through vertexConsumer and
 * elementFormat, offset to the tile. The matrices and helpers are static, so all instances share
 * one transform, rebuilt only when partialTicks changes.
 */
package unnamed;

import java.util.function.Predicate;

import javax.annotation.Nonnull;
import javax.vecmath.Matrix4f;
import javax.vecmath.Vector3f;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.init.Blocks;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.IModel;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.client.model.ModelLoaderRegistry;
import net.minecraftforge.client.resource.IResourceType;
import net.minecraftforge.client.resource.ISelectiveResourceReloadListener;
import net.minecraftforge.client.resource.VanillaResourceType;
import net.minecraftforge.common.model.TRSRTransformation;

import ru.nikitavov.starngelib.api.block.StrangeLibProperties;
import ru.nikitavov.starngelib.client.ClientTickHandler;

public class ParticleCollectorBeaconRenderer extends TileRenderer<ParticleCollectorTile> implements ISelectiveResourceReloadListener  {
    private VertexBuffer translator;

    private static final BufferTranslator vertexConsumer = new BufferTranslator();
    private static final Matrix4f baseTransform = new Matrix4f();
    private static final Matrix4f transform = new Matrix4f();
    private static final TRSRTransformation transformation = new TRSRTransformation(transform);
    private static final BenefitVertexTransformer elementFormat = new BenefitVertexTransformer(DefaultVertexFormats.field_176600_a, vertexConsumer, transformation);
    private static final float scale = 0.25f;

    static {
        // baseTransform is a 0.5 translation on each axis times a uniform 0.25 scale.
        baseTransform.setIdentity();
        baseTransform.setTranslation(new Vector3f(0.5f, 0.5f, 0.5f));
        baseTransform.setScale(scale);
    }

    /**
     * Starts at -1 so the first call with any non-negative partialTicks builds the matrix; later
     * calls with the same value reuse it.
     */
    private float lastPartialTicks = -1;

    @Override
    public void onResourceManagerReload(@Nonnull IResourceManager manager, Predicate<IResourceType> resourcePredicate) {
        if (!resourcePredicate.test(VanillaResourceType.MODELS)) {
            return;
        }
        IModel model;
        try {
            model = ModelLoaderRegistry.getModel(new ResourceLocation("borealisexpansion:block/particlecollectorbeacon"));
        } catch (Exception e) {
            // Any failure loading the model falls back to the missing model, so translator is
            // still baked.
            model = ModelLoaderRegistry.getMissingModel();
            e.printStackTrace();
        }
        // translator is assigned only here, so renderModel depends on a models reload having run
        // first.
        translator = bakeQuads(model.bake(model.getDefaultState(), DefaultVertexFormats.field_176600_a, ModelLoader.defaultTextureGetter()), Blocks.field_150461_bJ.func_176223_P());
    }

    public void renderModel(ParticleCollectorTile te, double x, double y, double z, float partialTicks, int destroyStage, float alpha, @Nonnull BufferBuilder buffer) {
        if (!func_178459_a().func_180495_p(te.func_174877_v()).func_177229_b(StrangeLibProperties.ACTIVE)){
            return;
        }
        buffer.func_178969_c(0, 0, 0);
        vertexConsumer.setBuffer(buffer);
        vertexConsumer.setOffset(x, y, z);
        if (lastPartialTicks != partialTicks) {
            lastPartialTicks = partialTicks;
            transform.set(baseTransform);
            // rotY overwrites identityMatrix with a Y rotation of (func_82737_E() + partialTicks)
            // % 7200 / 20 radians: one radian per 20 ticks, restarting every 7200 ticks.
            identityMatrix.rotY((Minecraft.func_71410_x().field_71441_e.func_82737_E() + partialTicks) % 7200f / 20);
            transform.mul(identityMatrix);
            identityMatrix.setIdentity();
            // Multiplying by a -0.5 translation last means the model's point (0.5, 0.5, 0.5) is
            // moved to the origin first, then rotated, scaled and moved to the block centre.
            identityMatrix.m23 = identityMatrix.m13 = identityMatrix.m03 = -0.5f;
            transform.mul(identityMatrix);
            // Triangle wave over 40 ticks between 0 and 0.04: 10 ticks into the cycle gives |10 -
            // 20| / 500 = 0.02. Added to m13, it lifts the whole model in Y after every other
            // step.
            float offset = (float) Math.abs(((ClientTickHandler.ticksInGame + partialTicks) % 40) - 20) / 500;
            transform.m13 += offset;
        }

        translator.putData(elementFormat);
    }

    @Override
    public void renderTileEntityFast(ParticleCollectorTile te, double x, double y, double z, float partialTicks, int destroyStage, float alpha, @Nonnull BufferBuilder buffer) {
        renderModel(te, x, y, z, partialTicks, destroyStage, alpha, buffer);
    }
}
