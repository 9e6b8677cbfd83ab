// Stand-in for Minecraft 1.12.2: one element of a vertex format (usage, index, component count and size).
package net.minecraft.client.renderer.vertex;

public class VertexFormatElement {
    private final int index;
    private final EnumUsage usage;
    private final int count;
    private final int componentSize;

    VertexFormatElement(int index, EnumUsage usage, int count, int componentSize) {
        this.index = index;
        this.usage = usage;
        this.count = count;
        this.componentSize = componentSize;
    }

    public EnumUsage func_177375_c() {
        return usage;
    }

    public int func_177369_e() {
        return index;
    }

    public int func_177370_d() {
        return count;
    }

    public int func_177368_f() {
        return count * componentSize;
    }

    public enum EnumUsage {
        POSITION,
        NORMAL,
        COLOR,
        UV
    }
}
