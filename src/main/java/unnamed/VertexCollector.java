/*
 * Records vertex data sent through Forge's IVertexConsumer so it can be packed into a VertexBuffer
 * later. Each put stores the element index and a copy of its data in two parallel lists, and build
 * turns them into arrays. Quad tint, orientation, lighting and texture calls are ignored.
 */
package unnamed;

import it.unimi.dsi.fastutil.ints.IntArrayList;

import java.util.ArrayList;
import java.util.Arrays;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.vertex.VertexFormat;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.client.model.pipeline.IVertexConsumer;

public class VertexCollector implements IVertexConsumer {
    private final VertexFormat format;
    private final IntArrayList indices = new IntArrayList();
    private final ArrayList<float[]> elementData = new ArrayList<>();

    public VertexCollector(VertexFormat format) {
        this.format = format;
    }

    public VertexFormat getVertexFormat() {
        return format;
    }

    public void setQuadTint(int tint) {}

    public void setQuadOrientation(EnumFacing orientation) {}

    public void setApplyDiffuseLighting(boolean diffuse) {}

    public void setTexture(TextureAtlasSprite texture) {}

    @Override
    public void put(int element, float... data) {
        indices.add(element);
        // Copies the array so that later writes by the caller to it do not change what was stored.
        elementData.add(Arrays.copyOf(data, data.length));
    }

    /**
     * Index i of both arrays belongs to the same put call, in the order received. Build can run
     * more than once, because the lists are never cleared.
     */
    public VertexBuffer build() {
        return new VertexBuffer(indices.toArray(new int[0]), elementData.toArray(new float[0][]));
    }
}
