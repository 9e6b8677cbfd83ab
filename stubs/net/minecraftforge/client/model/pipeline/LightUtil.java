// Stand-in for Forge 1.12.2: packs and unpacks one vertex element between floats and the packed int layout of a vertex format.
package net.minecraftforge.client.model.pipeline;

import net.minecraft.client.renderer.vertex.VertexFormat;
import net.minecraft.client.renderer.vertex.VertexFormatElement;

public class LightUtil {
    public static void pack(float[] from, int[] to, VertexFormat formatTo, int v, int e) {
        VertexFormatElement element = formatTo.func_177348_c(e);
        int count = element.func_177370_d();
        int componentSize = element.func_177368_f() / count;
        int start = v * formatTo.func_177338_f() * 4 + formatTo.func_181720_d(e);
        for (int i = 0; i < count; i++) {
            float f = i < from.length ? from[i] : 0f;
            int pos = start + i * componentSize;
            int index = pos >> 2;
            if (index >= to.length) {
                return;
            }
            if (componentSize == 4) {
                to[index] = Float.floatToRawIntBits(f);
                continue;
            }
            int shift = (pos & 3) * 8;
            int mask = (1 << (componentSize * 8)) - 1;
            int bits = Math.round(f * scale(element, componentSize)) & mask;
            to[index] = (to[index] & ~(mask << shift)) | (bits << shift);
        }
    }

    public static void unpack(int[] from, float[] to, VertexFormat formatFrom, int v, int e) {
        VertexFormatElement element = formatFrom.func_177348_c(e);
        int count = element.func_177370_d();
        int componentSize = element.func_177368_f() / count;
        int start = v * formatFrom.func_177338_f() * 4 + formatFrom.func_181720_d(e);
        for (int i = 0; i < to.length; i++) {
            if (i >= count) {
                to[i] = 0f;
                continue;
            }
            int pos = start + i * componentSize;
            int index = pos >> 2;
            int word = index < from.length ? from[index] : 0;
            if (componentSize == 4) {
                to[i] = Float.intBitsToFloat(word);
                continue;
            }
            int shift = (pos & 3) * 8;
            int mask = (1 << (componentSize * 8)) - 1;
            int bits = (word >>> shift) & mask;
            if (element.func_177375_c() == VertexFormatElement.EnumUsage.NORMAL) {
                bits = (bits << (32 - componentSize * 8)) >> (32 - componentSize * 8);
            }
            to[i] = bits / scale(element, componentSize);
        }
    }

    private static float scale(VertexFormatElement element, int componentSize) {
        switch (element.func_177375_c()) {
            case COLOR:
                return (1 << (componentSize * 8)) - 1;
            case NORMAL:
                return (1 << (componentSize * 8 - 1)) - 1;
            default:
                return 1f;
        }
    }
}
