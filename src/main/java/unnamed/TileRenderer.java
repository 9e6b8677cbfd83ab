/*
 * Serves as a base for fast tile entity renderers that feed a baked model's quads into a vertex
 * consumer. renderQuads pipes the model's unsided quads first, then each face's quads. bakeQuads
 * sends that output into a VertexCollector in the block vertex format and returns the built
 * VertexBuffer.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

import javax.vecmath.Matrix4f;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.client.model.animation.FastTESR;
import net.minecraftforge.client.model.pipeline.IVertexConsumer;

public abstract class TileRenderer<T extends TileEntity> extends FastTESR<T> {

    public static final Matrix4f identityMatrix = new Matrix4f();

    protected void renderQuads(IVertexConsumer buffer, IBlockState state, IBakedModel model) {
        // A null side requests the quads that belong to no face. The fixed seed of 0 makes any
        // random model choice the same on every call.
        List<BakedQuad> quads = model.func_188616_a(state, null, 0L);
        for (int i = 0; i< quads.size(); i++ ) {
            quads.get(i).pipe(buffer);
        }
        // Faces are visited in EnumFacing order, so quads reach the buffer in a stable order.
        Arrays.stream(EnumFacing.values())
                .forEach(f -> {
                            List<BakedQuad> quads2 = model.func_188616_a(state, f, 0L);
                            for (int i = 0; i<quads2.size(); i++) {
                                quads2.get(i).pipe(buffer);
                            }
                        }
                );
    }

    protected VertexBuffer bakeQuads(IBakedModel model, IBlockState state) {
        VertexCollector quadBuilder = new VertexCollector(DefaultVertexFormats.field_176600_a);
        renderQuads(quadBuilder, state, model);
        return quadBuilder.build();
    }

}
