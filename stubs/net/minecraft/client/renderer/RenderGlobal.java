// Stand-in for Minecraft 1.12.2: world renderer; the sky buffers and display lists exist but draw nothing.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.vertex.VertexBuffer;
import net.minecraft.util.math.AxisAlignedBB;

public class RenderGlobal {
    public boolean field_175005_X;
    public VertexBuffer field_175013_s = new VertexBuffer();
    public VertexBuffer field_175012_t = new VertexBuffer();
    public VertexBuffer field_175011_u = new VertexBuffer();
    public int field_72771_w;
    public int field_72772_v;
    public int field_72781_x;

    public static void func_189696_b(AxisAlignedBB box, float red, float green, float blue, float alpha) {
    }

    public static void func_189697_a(AxisAlignedBB box, float red, float green, float blue, float alpha) {
    }
}
