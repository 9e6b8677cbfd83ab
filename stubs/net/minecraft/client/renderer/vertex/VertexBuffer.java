// Stand-in for Minecraft 1.12.2: a GL vertex buffer object; binding and drawing do nothing.
package net.minecraft.client.renderer.vertex;

public class VertexBuffer {
    public void func_177359_a() {
    }

    public void func_177358_a(int mode) {
    }

    public void func_177361_b() {
    }
}
