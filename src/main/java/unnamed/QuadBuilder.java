package unnamed;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.vertex.VertexFormat;
import net.minecraft.client.renderer.vertex.VertexFormatElement;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.Vec3i;
import net.minecraftforge.client.model.pipeline.LightUtil;

/**
 * Builds flat-coloured, textured box faces as baked quads; box coordinates are in sixteenths of a block.
 */
public class QuadBuilder {
    private final VertexFormat format;
    private final List<BakedQuad> quads = new ArrayList<>();
    private EnumSet<EnumFacing> facings = EnumSet.allOf(EnumFacing.class);
    private TextureAtlasSprite sprite;
    private final float[] color = {1f, 1f, 1f, 1f};

    public QuadBuilder(VertexFormat format) {
        this.format = format;
    }

    public void setFacings(EnumSet<EnumFacing> facings) {
        this.facings = facings;
    }

    public void setSprite(TextureAtlasSprite sprite) {
        this.sprite = sprite;
    }

    public void setColor(float red, float green, float blue) {
        color[0] = red;
        color[1] = green;
        color[2] = blue;
    }

    public void addBox(float x1, float y1, float z1, float x2, float y2, float z2) {
        x1 /= 16f; y1 /= 16f; z1 /= 16f; x2 /= 16f; y2 /= 16f; z2 /= 16f;
        for (EnumFacing facing : facings) {
            float[][] corners;
            switch (facing) {
                case NORTH: corners = new float[][]{{x2, y2, z1}, {x2, y1, z1}, {x1, y1, z1}, {x1, y2, z1}}; break;
                case SOUTH: corners = new float[][]{{x1, y2, z2}, {x1, y1, z2}, {x2, y1, z2}, {x2, y2, z2}}; break;
                case WEST: corners = new float[][]{{x1, y2, z1}, {x1, y1, z1}, {x1, y1, z2}, {x1, y2, z2}}; break;
                case EAST: corners = new float[][]{{x2, y2, z2}, {x2, y1, z2}, {x2, y1, z1}, {x2, y2, z1}}; break;
                case DOWN: corners = new float[][]{{x1, y1, z2}, {x1, y1, z1}, {x2, y1, z1}, {x2, y1, z2}}; break;
                default: corners = new float[][]{{x1, y2, z1}, {x1, y2, z2}, {x2, y2, z2}, {x2, y2, z1}}; break;
            }
            quads.add(buildQuad(facing, corners));
        }
    }

    public List<BakedQuad> build() {
        return new ArrayList<>(quads);
    }

    private BakedQuad buildQuad(EnumFacing facing, float[][] corners) {
        int[] data = new int[4 * format.func_177338_f()];
        Vec3i normal = facing.func_176730_m();
        for (int v = 0; v < 4; v++) {
            float[] pos = corners[v];
            for (int e = 0; e < format.func_177345_h(); e++) {
                VertexFormatElement element = format.func_177348_c(e);
                switch (element.func_177375_c()) {
                    case POSITION:
                        LightUtil.pack(new float[]{pos[0], pos[1], pos[2], 1f}, data, format, v, e);
                        break;
                    case COLOR:
                        LightUtil.pack(color, data, format, v, e);
                        break;
                    case NORMAL:
                        LightUtil.pack(new float[]{normal.func_177958_n(), normal.func_177956_o(), normal.func_177952_p(), 0f}, data, format, v, e);
                        break;
                    case UV:
                        if (element.func_177369_e() == 0 && sprite != null) {
                            float[] uv = faceUv(facing, pos);
                            LightUtil.pack(new float[]{sprite.func_94214_a(uv[0]), sprite.func_94207_b(uv[1])}, data, format, v, e);
                        }
                        break;
                    default:
                        break;
                }
            }
        }
        return new BakedQuad(data, -1, facing, sprite, true, format);
    }

    private static float[] faceUv(EnumFacing facing, float[] pos) {
        switch (facing.func_176740_k()) {
            case X: return new float[]{pos[2] * 16f, 16f - pos[1] * 16f};
            case Y: return new float[]{pos[0] * 16f, pos[2] * 16f};
            default: return new float[]{pos[0] * 16f, 16f - pos[1] * 16f};
        }
    }
}
