/*
 * Turns a stream of per-element vertex data into whole quads written to a BufferBuilder. Each put
 * call packs one element into quadData at the current vertex. After the format's last element the
 * vertex index advances, and after the fourth vertex the packed array is added to the buffer and
 * the stored offset is handed to it. setBuffer has to come before any put, since it supplies the
 * format and sizes quadData, and setOffset affects each quad completed after it.
 */
package unnamed;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.vertex.VertexFormat;
import net.minecraft.client.renderer.vertex.VertexFormatElement;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.client.model.pipeline.IVertexConsumer;
import net.minecraftforge.client.model.pipeline.LightUtil;

public class BufferTranslator implements IVertexConsumer
{
    /**
     * Substituted for any colour element while the buffer has colour disabled, so each such vertex
     * gets all four components at 1.
     */
    private static final float[] fullColor = {1, 1, 1, 1};
    private BufferBuilder buffer;
    private int[] quadData;
    /**
     * Vertex within the current quad, 0 to 3; it wraps to 0 once four vertices are packed.
     */
    private int vertexIndex = 0;
    private double offsetX, offsetY, offsetZ;

    public VertexFormat getVertexFormat() {
        return buffer.func_178973_g();
    }

    @Override
    public void put(int element, float... data) {
        VertexFormat format = getVertexFormat();
        if (buffer.isColorDisabled() && format.func_177348_c(element).func_177375_c() == VertexFormatElement.EnumUsage.COLOR) {
            data = fullColor;
        }
        LightUtil.pack(data, quadData, format, vertexIndex, element);
        // Only the format's last element closes a vertex, so elements must arrive in format order
        // for the vertex count to stay in step.
        if (element == format.func_177345_h() - 1) {
            ++vertexIndex;
            // The index is reset before the quad is handed over, so the next put starts a fresh
            // quad at vertex 0.
            if (vertexIndex == 4) {
                vertexIndex = 0;
                buffer.func_178981_a(quadData);
                buffer.func_178987_a(offsetX, offsetY, offsetZ);
            }
        }
    }

    private void ensureQuadArray()
    {
        // The array is reallocated when missing or when its length differs from the size the
        // current format reports, so moving to a buffer with another format gets a fresh array.
        if(quadData == null || buffer.func_178973_g().func_177338_f() != quadData.length)
        {
            quadData = new int[buffer.func_178973_g().func_177338_f()];
        }
    }

    public void setBuffer(BufferBuilder buffer)
    {
        this.buffer = buffer;
        ensureQuadArray();
    }

    public void setOffset(double x, double y, double z)
    {
        this.offsetX = x;
        this.offsetY = y;
        this.offsetZ = z;
    }

    // quad-level properties are ignored
    @Override public void setQuadTint(int tint) {}
    @Override public void setQuadOrientation(EnumFacing orientation) {}
    @Override public void setApplyDiffuseLighting(boolean diffuse) {}
    @Override public void setTexture(TextureAtlasSprite texture) {}
}
