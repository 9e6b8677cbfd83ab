/*
 * Draws four spinning copies of a baked block model on a block through the fast tile-renderer
 * path. On a model reload it bakes one vertex buffer per DarkMatterType, indexed by meta. Each
 * frame, renderUpgrades picks a buffer from the controller item's damage or from the world's
 * dimension, then writes it four times into the given BufferBuilder. Placement comes from static
 * matrices shared by every instance: before each putData, combined is rebuilt as facing matrix *
 * offset * spin, and layout writes the vertices through baseTransform (built from combined) and
 * through transform (which holds the target buffer and block offset).
 */
package unnamed;

import java.util.Arrays;
import java.util.function.Predicate;

import javax.annotation.Nonnull;
import javax.vecmath.Matrix4f;
import javax.vecmath.Vector3f;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.client.resource.IResourceType;
import net.minecraftforge.client.resource.ISelectiveResourceReloadListener;
import net.minecraftforge.client.resource.VanillaResourceType;
import net.minecraftforge.common.model.TRSRTransformation;

import ru.nikitavov.starngelib.api.block.StrangeLibProperties;
import ru.nikitavov.starngelib.client.ClientTickHandler;

/**
 * Renders the baked model of the linked upgrade four times around the block, rotating over time.
 */
public class ModelTileRenderer extends TileRenderer<ModelTile> implements ISelectiveResourceReloadListener {
    /**
     * Indexed by DarkMatterType meta, and metas with no type stay null; renderUpgrades relies on a
     * model reload having filled it.
     */
    private VertexBuffer[] quadBuffers;

    private static final BufferTranslator transform = new BufferTranslator();
    /**
     * One matrix per EnumFacing ordinal: the facing rotation with its 3x3 part scaled by SCALE,
     * plus a half-block translation. That translation is not scaled but offsets multiplied in
     * later are, so -5.5 model units become -5.5/16 = -0.34375 blocks from the centre.
     */
    private static final Matrix4f[] facingTransforms = new Matrix4f[6];
    private static final Matrix4f rotation = new Matrix4f();
    private static final Matrix4f combined = new Matrix4f();
    private static final TRSRTransformation baseTransform = new TRSRTransformation(combined);
    private static final BenefitVertexTransformer layout = new BenefitVertexTransformer(DefaultVertexFormats.field_176600_a, transform, baseTransform);

    private static final float SCALE = 1 / 16f;

    static {
        for (EnumFacing facing : EnumFacing.values()) {
            Matrix4f out = new Matrix4f();
            Matrix4f mat4 = TRSRTransformation.getMatrix(facing);
            out.setIdentity();
            out.mul(mat4);

            out.setTranslation(new Vector3f(0.5f, 0.5f, 0.5f));
            out.setScale(SCALE);

            facingTransforms[facing.ordinal()] = out;
        }
    }

    private float lastRotation = -1;

    @Override
    public void onResourceManagerReload(@Nonnull IResourceManager resourceManager, Predicate<IResourceType> resourcePredicate) {
        if(!resourcePredicate.test(VanillaResourceType.MODELS)) {
            return;
        }

        // Sized to the largest meta plus one so meta indexes directly; with no types, orElse(-1)
        // gives length 0.
        quadBuffers = new VertexBuffer[Arrays.stream(DarkMatterType.values()).mapToInt(DarkMatterType::getMeta).max().orElse(-1) + 1];

        for(DarkMatterType type : DarkMatterType.values()) {
            IBlockState state = ModBlocks.matterBlock.func_176223_P().func_177226_a(DarkMatterBlock.variantProperty, type);
            IBakedModel model = Minecraft.func_71410_x().func_175602_ab().func_184389_a(state);
            quadBuffers[type.getMeta()] = bakeQuads(model, state);
        }
    }

    public void renderUpgrades(ModelTile tile, double x, double y, double z, float partialTicks, int destroyStage, float alpha, @Nonnull BufferBuilder worldRenderer) {
        if (!tile.isLinked()) return;

        ItemStack stack = tile.getController().getStack();

        // idx is the model meta minus one, taken from the controller item's damage or, with no
        // item, from the dimension through WorldVariant. A meta of 0 gives -1, which the range
        // check below turns into drawing nothing.
        int idx;
        if (stack != null && !stack.func_190926_b()) {
            idx = stack.func_77960_j()-1;
        } else {
            idx = func_178459_a().field_73011_w.getDimension();
            idx = WorldVariant.fromWorldId(idx).getMeta()-1;
        }

        if (idx >= 0 && idx < quadBuffers.length) {
            worldRenderer.func_178969_c(0.0, 0.0, 0.0);

            transform.setBuffer(worldRenderer);
            transform.setOffset(x, y, z);

            VertexBuffer quadBuffer = quadBuffers[idx];

            EnumFacing facing = func_178459_a().func_180495_p(tile.func_174877_v()).func_177229_b(StrangeLibProperties.FACING);

            // The spin is rebuilt only when partialTicks differs from the last call, and rotation
            // is static, so calls with the same partialTicks reuse it. For t = ticks +
            // partialTicks the angle is t / 45 * pi, one full turn every 90 ticks. t wraps at 360,
            // where the angle is 8pi (whole turns), so the wrap shows no jump.
            if(partialTicks != lastRotation) {
                lastRotation = partialTicks;
                float f = (float)((ClientTickHandler.ticksInGame + partialTicks) % 360f / 45d * Math.PI);
                rotation.rotY(f);
                // rotation = rotY * translate(-0.5, -0.5, -0.5), which centres the model on the
                // origin first so it spins about its own middle.
                identityMatrix.setIdentity();
                identityMatrix.m23 = -0.5f;
                identityMatrix.m13 = -0.5f;
                identityMatrix.m03 = -0.5f;

                rotation.mul(identityMatrix);
            }

            // From here identityMatrix acts as a pure translation in model units: one unit down
            // and out to one of four spots. combined = facing * offset * spin applies right to
            // left: spin, move, then turn to the facing and scale.
            identityMatrix.m13 = -1f;
            identityMatrix.m03 = -5.5f;
            identityMatrix.m23 = -5.5f;

            // Here we get transformation matrix for current facing
            combined.set(facingTransforms[facing.ordinal()]);
            // And multiply it with inner model transformation
            combined.mul(identityMatrix);
            combined.mul(rotation);

            // Now put data from quadBuffer to render buffer
            quadBuffer.putData(layout);

            // m13 keeps -1, so the other three copies differ only in x and z.
            identityMatrix.m03 = -6.5f;
            identityMatrix.m23 = -2.5f;

            combined.set(facingTransforms[facing.ordinal()]);
            combined.mul(identityMatrix);
            combined.mul(rotation);

            quadBuffer.putData(layout);

            identityMatrix.m03 = 6.5f;
            identityMatrix.m23 = -2.5f;

            combined.set(facingTransforms[facing.ordinal()]);
            combined.mul(identityMatrix);
            combined.mul(rotation);

            quadBuffer.putData(layout);

            identityMatrix.m03 = 5.5f;
            identityMatrix.m23 = -5.5f;

            combined.set(facingTransforms[facing.ordinal()]);
            combined.mul(identityMatrix);
            combined.mul(rotation);

            quadBuffer.putData(layout);
        }
    }

    @Override
    public void renderTileEntityFast(ModelTile tile, double x, double y, double z, float partialTicks, int destroyStage, float alpha, @Nonnull BufferBuilder worldRenderer) {
        renderUpgrades(tile, x, y, z, partialTicks, destroyStage, alpha, worldRenderer);
    }
}
