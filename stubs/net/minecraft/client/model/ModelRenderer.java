// Stand-in for Minecraft 1.12.2: one model part; keeps its boxes, rotation point and angles, draws nothing.
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

public class ModelRenderer {
    public float field_78801_a = 64.0F;
    public float field_78799_b = 32.0F;
    public float field_78800_c;
    public float field_78797_d;
    public float field_78798_e;
    public float field_78795_f;
    public float field_78796_g;
    public float field_78808_h;
    public boolean field_78809_i;
    private final ModelBase baseModel;
    private int textureOffsetX;
    private int textureOffsetY;
    private final List<float[]> boxes = new ArrayList<>();

    public ModelRenderer(ModelBase model) {
        this.baseModel = model;
        func_78787_b(model.field_78090_t, model.field_78089_u);
    }

    public ModelRenderer(ModelBase model, int texOffX, int texOffY) {
        this(model);
        this.textureOffsetX = texOffX;
        this.textureOffsetY = texOffY;
    }

    public ModelRenderer func_78789_a(float offX, float offY, float offZ, int width, int height, int depth) {
        boxes.add(new float[] {offX, offY, offZ, width, height, depth, textureOffsetX, textureOffsetY});
        return this;
    }

    public void func_78793_a(float x, float y, float z) {
        this.field_78800_c = x;
        this.field_78797_d = y;
        this.field_78798_e = z;
    }

    public ModelRenderer func_78787_b(int textureWidth, int textureHeight) {
        this.field_78801_a = textureWidth;
        this.field_78799_b = textureHeight;
        return this;
    }

    public void func_78785_a(float scale) {
    }
}
