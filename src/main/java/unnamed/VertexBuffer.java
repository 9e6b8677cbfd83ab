/*
 * Holds vertex element indices, each with a float array, and sends them to a vertex consumer in
 * index order. Each array is copied into a shared scratch array of the same length before being
 * passed on.
 */
package unnamed;

import net.minecraftforge.client.model.pipeline.IVertexConsumer;

public class VertexBuffer {
    private final int[] indices;
    private final float[][] data;
    /**
     * Scratch arrays with lengths 0 to 7, one per length, shared by every instance; data arrays
     * longer than 7 have no slot here.
     */
    private final static float[][] buffers = new float[8][];

    static {
        for (int i = 0; i < buffers.length; i++) {
            buffers[i] = new float[i];
        }
    }

    public VertexBuffer(final int[] elements, final float[][] data) {
        // Indices and arrays are paired by position, so the counts must match.
        if (elements.length != data.length)
            throw new IllegalArgumentException("elements size should equal to data size");
        this.indices = elements;
        this.data = data;
    }

    public void putData(IVertexConsumer consumer) {
        for (int i = 0; i < indices.length; i++) {
            int element = indices[i];
            float[] data = this.data[i];

            // The copy goes into the array picked by the data's own length, so the consumer always
            // gets an array of exactly that size.
            System.arraycopy(data, 0, buffers[data.length], 0, data.length);

            // The consumer gets the shared scratch array, which the next element of the same
            // length overwrites.
            consumer.put(element, buffers[data.length]);
        }
    }
}
