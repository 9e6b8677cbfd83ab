/*
 * Adapts a BufferBuilder to the TessellatorBuffer interface by forwarding each call to one method
 * of the wrapped builder. Methods that return TessellatorBuffer pass the builder's returned value
 * through wrap, so chained calls keep reaching the same wrapper whenever the builder returns
 * itself. The other methods either discard the builder's result or hand it back unchanged. Apart
 * from the final buffer reference, the class keeps no state of its own.
 */
package unnamed;

import java.nio.ByteBuffer;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.vertex.VertexFormat;

public class BufferVertexBuilder implements TessellatorBuffer {

  /**
   * Every call forwards to this builder. Because the field is final, a wrapper never changes
   * target; a different builder needs a new wrapper, which wrap creates.
   */
  public final BufferBuilder buffer;

  public BufferVertexBuilder(BufferBuilder buffer) {
    this.buffer = buffer;
  }
  public void translate(float x, float y, float z) {
    buffer.func_181674_a(x, y, z);
  }
  public void reset() {
    buffer.func_178965_a();
  }
  public void begin(int glMode, VertexFormat vertexFormat) {
    buffer.func_181668_a(glMode, vertexFormat);
  }
  public TessellatorBuffer tex(double u, double v) {
    return wrap(buffer.func_187315_a(u, v));
  }
  public TessellatorBuffer lightmap(int skyLight, int blockLight) {
    return wrap(buffer.func_187314_a(skyLight, blockLight));
  }

  /**
   * Returns this wrapper when the builder returned itself, so a chain such as
   * pos3d(...).tex(...).endVertex() allocates no new objects. Any other returned builder,
   * including null, gets a fresh wrapper around it.
   */
  private TessellatorBuffer wrap(BufferBuilder b) {
    return b == buffer ? this : new BufferVertexBuilder(b);
  }
  public void putBrightness4(int r, int g, int b, int a) {
    buffer.func_178962_a(r, g, b, a);
  }
  public void putPosition(double x, double y, double z) {
    buffer.func_178987_a(x, y, z);
  }
  public int getColorOffset(int vertexIndex) {
    return buffer.func_78909_a(vertexIndex);
  }
  public void putColorMultiplier(float x, float y, float z, int index) {
    buffer.func_178978_a(x, y, z, index);
  }
  public void putColorRGBF(float red, float green, float blue, int index) {
    buffer.func_178994_b(red, green, blue, index);
  }
  /**
   * Forwards to the same builder method as color but drops the returned builder, so it suits
   * callers that do not chain.
   */
  public void colorRgba(int r, int g, int b, int a) {
    buffer.func_181669_b(r, g, b, a);
  }
  public void putColorRGBA(int verticesPer, int color, int vertIndex, int offsetSide, int offsetTop) {
    buffer.putColorRGBA(verticesPer, color, vertIndex, offsetSide, offsetTop);
  }
  public void noColor() {
    buffer.func_78914_f();
  }


  public TessellatorBuffer color4f(float r, float g, float b, float a) {
    return wrap(buffer.func_181666_a(r, g, b, a));
  }
  public TessellatorBuffer color(int r, int g, int b, int a) {
    return wrap(buffer.func_181669_b(r, g, b, a));
  }
  /**
   * The int array goes to the builder as is; its length and layout are whatever that builder
   * method expects.
   */
  public void putData(int[] data) {
    buffer.func_178981_a(data);
  }
  public void endVertex() {
    buffer.func_181675_d();
  }
  public TessellatorBuffer pos3d(double x, double y, double z) {
    return wrap(buffer.func_181662_b(x, y, z));
  }
  public void putNormal(float x, float y, float z) {
    buffer.func_178975_e(x, y, z);
  }
  public TessellatorBuffer normal(float x, float y, float z) {
    return wrap(buffer.func_181663_c(x, y, z));
  }

  public void setTranslation(double x, double y, double z) {
    buffer.func_178969_c(x, y, z);
  }
  public void finishDrawing() {
    buffer.func_178977_d();
  }
  public void putColor4(int offset) {
    buffer.func_178968_d(offset);
  }
  public void putColorRGB(float x, float y, float z) {
    buffer.func_178990_f(x, y, z);
  }
  public ByteBuffer getByteBuffer() {
    return buffer.func_178966_f();
  }
  public VertexFormat getVertexFormat() {
    return buffer.func_178973_g();
  }
  public int getVertexCount() {
    return buffer.func_178989_h();
  }
  public int getDrawMode() {
    return buffer.func_178979_i();
  }
  public boolean isColorDisabled() {
    return buffer.isColorDisabled();
  }

}
