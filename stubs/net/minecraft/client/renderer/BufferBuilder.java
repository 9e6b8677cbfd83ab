// Stand-in for Minecraft 1.12.2: vertex buffer builder; keeps draw mode, format, vertex count and raw quad data, draws nothing.
package net.minecraft.client.renderer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import net.minecraft.client.renderer.vertex.VertexFormat;
import net.minecraft.client.renderer.vertex.VertexFormatElement;

public class BufferBuilder {
    private int[] data;
    private int dataSize;
    private int vertexCount;
    private int drawMode;
    private VertexFormat vertexFormat;
    private boolean isDrawing;
    private boolean noColor;
    private double xOffset;
    private double yOffset;
    private double zOffset;

    public BufferBuilder(int bufferSize) {
        this.data = new int[Math.max(16, bufferSize / 4)];
    }

    public void func_181668_a(int glMode, VertexFormat format) {
        if (isDrawing) {
            throw new IllegalStateException("Already building!");
        }
        isDrawing = true;
        reset();
        drawMode = glMode;
        vertexFormat = format;
    }

    public void func_178977_d() {
        if (!isDrawing) {
            throw new IllegalStateException("Not building!");
        }
        isDrawing = false;
    }

    void reset() {
        vertexCount = 0;
        dataSize = 0;
        noColor = false;
    }

    public void func_178965_a() {
        reset();
    }

    public BufferBuilder func_181662_b(double x, double y, double z) {
        return this;
    }

    public BufferBuilder func_187315_a(double u, double v) {
        return this;
    }

    public BufferBuilder func_187314_a(int skyLight, int blockLight) {
        return this;
    }

    public BufferBuilder func_181666_a(float red, float green, float blue, float alpha) {
        return this;
    }

    public BufferBuilder func_181669_b(int red, int green, int blue, int alpha) {
        return this;
    }

    public BufferBuilder func_181663_c(float x, float y, float z) {
        return this;
    }

    public void func_181675_d() {
        ++vertexCount;
    }

    public void func_178981_a(int[] vertexData) {
        ensureCapacity(dataSize + vertexData.length);
        System.arraycopy(vertexData, 0, data, dataSize, vertexData.length);
        dataSize += vertexData.length;
        int size = vertexFormat == null ? 0 : vertexFormat.func_177338_f();
        if (size > 0) {
            vertexCount += vertexData.length / size;
        }
    }

    public void func_178969_c(double x, double y, double z) {
        this.xOffset = x;
        this.yOffset = y;
        this.zOffset = z;
    }

    public void func_178987_a(double x, double y, double z) {
    }

    public void func_178975_e(float x, float y, float z) {
    }

    public void func_178962_a(int b0, int b1, int b2, int b3) {
    }

    public void func_178968_d(int argb) {
    }

    public void func_178990_f(float red, float green, float blue) {
    }

    public void func_178978_a(float red, float green, float blue, int vertexIndex) {
    }

    public void func_178994_b(float red, float green, float blue, int vertexIndex) {
    }

    public void func_181674_a(float cameraX, float cameraY, float cameraZ) {
    }

    public void func_78914_f() {
        noColor = true;
    }

    public boolean isColorDisabled() {
        return noColor;
    }

    public void putColorRGBA(int index, int red, int green, int blue, int alpha) {
        if (index >= 0 && index < dataSize) {
            data[index] = alpha << 24 | blue << 16 | green << 8 | red;
        }
    }

    public int func_78909_a(int vertexIndex) {
        int size = vertexFormat == null ? 0 : vertexFormat.func_177338_f();
        int colorOffset = 0;
        if (vertexFormat != null) {
            int offset = 0;
            for (int i = 0; i < vertexFormat.func_177345_h(); i++) {
                VertexFormatElement element = vertexFormat.func_177348_c(i);
                if (element.func_177375_c() == VertexFormatElement.EnumUsage.COLOR) {
                    colorOffset = offset;
                    break;
                }
                offset += element.func_177368_f();
            }
        }
        return (vertexCount - vertexIndex) * size + colorOffset / 4 - 1;
    }

    public ByteBuffer func_178966_f() {
        ByteBuffer buffer = ByteBuffer.allocate(dataSize * 4).order(ByteOrder.nativeOrder());
        buffer.asIntBuffer().put(data, 0, dataSize);
        return buffer;
    }

    public VertexFormat func_178973_g() {
        return vertexFormat;
    }

    public int func_178989_h() {
        return vertexCount;
    }

    public int func_178979_i() {
        return drawMode;
    }

    private void ensureCapacity(int size) {
        if (size > data.length) {
            data = Arrays.copyOf(data, Math.max(size, data.length * 2));
        }
    }
}
