/*
 * Defines a vertex-buffer interface whose one concrete implementation, BufferVertexBuilder, is
 * built by the static factory from the tessellator's func_178180_c() result. The methods that
 * return TessellatorBuffer can be written as one chain, while the void ones end a chain.
 */
package unnamed;

import java.nio.ByteBuffer;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.VertexFormat;

/**
 * Vertex buffer operations used for rendering, created from a {@link Tessellator}.
 */
public interface TessellatorBuffer {
    void putNormal(float x, float y, float z);

    void endVertex();

    void begin(int glMode, VertexFormat format);

    /**
     * Returns TessellatorBuffer so texture coordinates can be chained with pos3d, color, normal
     * and lightmap calls; whether the same instance comes back depends on the implementation.
     */
    TessellatorBuffer tex(double u, double v);

    TessellatorBuffer lightmap(int skyLight, int blockLight);

    void putBrightness4(int brightness0, int brightness1, int brightness2, int brightness3);

    void setTranslation(double x, double y, double z);

    int getColorOffset(int vertexIndex);

    void putColorMultiplier(float red, float green, float blue, int vertexIndex);

    void putColorRGBF(float red, float green, float blue, int vertexIndex);

    void colorRgba(int red, int green, int blue, int alpha);

    void finishDrawing();

    TessellatorBuffer color4f(float red, float green, float blue, float alpha);

    TessellatorBuffer color(int red, int green, int blue, int alpha);

    void putData(int[] data);

    void reset();

    TessellatorBuffer pos3d(double x, double y, double z);

    void translate(float x, float y, float z);

    TessellatorBuffer normal(float x, float y, float z);

    void putPosition(double x, double y, double z);

    void noColor();

    ByteBuffer getByteBuffer();

    VertexFormat getVertexFormat();

    int getVertexCount();

    int getDrawMode();

    void putColor4(int argb);

    void putColorRGB(float red, float green, float blue);

    /**
     * The vertex index is the first argument here but the last one in putColorMultiplier and
     * putColorRGBF.
     */
    void putColorRGBA(int index, int red, int green, int blue, int alpha);

    boolean isColorDisabled();

    /**
     * Each call creates a new BufferVertexBuilder, and a null tessellator throws
     * NullPointerException because func_178180_c() is invoked on it directly.
     */
    static TessellatorBuffer fromTessellator(Tessellator tessellator) {
        return new BufferVertexBuilder(tessellator.func_178180_c());
    }
}
