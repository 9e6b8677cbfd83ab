// Stand-in for Minecraft 1.12.2 (with Forge's additions): a baked quad; keeps packed vertex data and can replay it into a vertex consumer.
package net.minecraft.client.renderer.block.model;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.vertex.VertexFormat;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.client.model.pipeline.IVertexConsumer;
import net.minecraftforge.client.model.pipeline.LightUtil;

public class BakedQuad {
    private final int[] vertexData;
    private final int tintIndex;
    private final EnumFacing face;
    private final TextureAtlasSprite sprite;
    private final VertexFormat format;
    private final boolean applyDiffuseLighting;

    public BakedQuad(int[] vertexData, int tintIndex, EnumFacing face, TextureAtlasSprite sprite, boolean applyDiffuseLighting, VertexFormat format) {
        this.vertexData = vertexData;
        this.tintIndex = tintIndex;
        this.face = face;
        this.sprite = sprite;
        this.applyDiffuseLighting = applyDiffuseLighting;
        this.format = format;
    }

    public void pipe(IVertexConsumer consumer) {
        consumer.setQuadTint(tintIndex);
        consumer.setQuadOrientation(face);
        consumer.setTexture(sprite);
        consumer.setApplyDiffuseLighting(applyDiffuseLighting);
        float[] data = new float[4];
        VertexFormat target = consumer.getVertexFormat();
        int vertices = format.func_177338_f() == 0 ? 0 : vertexData.length / format.func_177338_f();
        for (int v = 0; v < vertices; v++) {
            for (int e = 0; e < target.func_177345_h(); e++) {
                int index = indexIn(format, target, e);
                if (index >= 0) {
                    LightUtil.unpack(vertexData, data, format, v, index);
                } else {
                    java.util.Arrays.fill(data, 0f);
                }
                consumer.put(e, data);
            }
        }
    }

    private static int indexIn(VertexFormat from, VertexFormat to, int element) {
        for (int i = 0; i < from.func_177345_h(); i++) {
            if (from.func_177348_c(i).func_177375_c() == to.func_177348_c(element).func_177375_c()
                    && from.func_177348_c(i).func_177369_e() == to.func_177348_c(element).func_177369_e()) {
                return i;
            }
        }
        return -1;
    }
}
