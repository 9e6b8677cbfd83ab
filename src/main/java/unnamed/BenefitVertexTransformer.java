/*
 * Vertex pipeline stage that applies a TRSR transformation to each vertex before forwarding it to
 * the parent consumer. The constructor finds the format element indices for position, normal and
 * one UV set. put then transforms positions and normals in place, replaces that UV data with a
 * fixed pair, and passes every other element through unchanged.
 */
package unnamed;

import javax.vecmath.Vector3f;
import javax.vecmath.Vector4f;

import net.minecraft.client.renderer.vertex.VertexFormat;
import net.minecraft.client.renderer.vertex.VertexFormatElement;
import net.minecraftforge.client.model.pipeline.IVertexConsumer;
import net.minecraftforge.client.model.pipeline.VertexTransformer;
import net.minecraftforge.common.model.TRSRTransformation;

public class BenefitVertexTransformer extends VertexTransformer {
    private final TRSRTransformation transformation;
    /**
     * These indices stay -1 when the format lacks the element, so put never matches them.
     */
    protected int positionIndex = -1;
    protected int normalIndex = -1;
    protected int uvIndex = -1;
    /**
     * The tracked UV element always receives this same value for both coordinates, whatever the
     * incoming data.
     */
    private static final float UV_OFFSET = 0.0073243305F;
    private static final float[] UV_OFFSET_ARRAY = new float[]{UV_OFFSET, UV_OFFSET};

    public BenefitVertexTransformer(VertexFormat format, IVertexConsumer parent, TRSRTransformation transformation) {
        super(parent);
        this.transformation = transformation;

        for(int i = 0; i < format.func_177345_h(); ++i) {
            VertexFormatElement element = format.func_177348_c(i);
            switch(element.func_177375_c()) {
                case POSITION:
                    positionIndex = i;
                    break;
                case NORMAL:
                    normalIndex = i;
                    break;
                case UV:
                    // Only the UV element whose func_177369_e value is 1 is recorded; this case
                    // then falls through to default, which only breaks.
                    if(element.func_177369_e() == 1) {
                        uvIndex = i;
                    }
                default:
                    break;
            }
        }
    }

    @Override
    public void put(int element, float... data) {
        if(element == positionIndex) {
            Vector4f vec = new Vector4f(data);
            // Setting w to 1 treats the position as a point, so the translation part of the
            // transformation applies; the result is copied back into data.
            vec.setW(1);
            transformation.transformPosition(vec);
            vec.get(data);
        } else if(element == normalIndex) {
            Vector3f vec = new Vector3f(data);
            // Normals use transformNormal, which keeps translation out of the result.
            transformation.transformNormal(vec);
            vec.get(data);
        } else if (element == uvIndex) {
            super.put(element, UV_OFFSET_ARRAY);
            // Returning here drops the incoming UV data so the final super.put does not forward it
            // a second time.
            return;
        }
        super.put(element, data);
    }
}
