// Stand-in for Minecraft 1.12.2: an ordered list of vertex elements with their sizes.
package net.minecraft.client.renderer.vertex;

import java.util.ArrayList;
import java.util.List;

public class VertexFormat {
    private final List<VertexFormatElement> elements = new ArrayList<>();
    private int nextOffset;

    public VertexFormat() {
    }

    public VertexFormat(VertexFormat other) {
        for (VertexFormatElement element : other.elements) {
            func_181721_a(element);
        }
    }

    public VertexFormat func_181721_a(VertexFormatElement element) {
        elements.add(element);
        nextOffset += element.func_177368_f();
        return this;
    }

    public int func_177345_h() {
        return elements.size();
    }

    public VertexFormatElement func_177348_c(int index) {
        return elements.get(index);
    }

    public int func_177338_f() {
        return nextOffset / 4;
    }

    public int func_181720_d(int index) {
        int offset = 0;
        for (int i = 0; i < index; i++) {
            offset += elements.get(i).func_177368_f();
        }
        return offset;
    }

    public boolean func_177347_a(int id) {
        for (VertexFormatElement element : elements) {
            if (element.func_177375_c() == VertexFormatElement.EnumUsage.UV && element.func_177369_e() == id) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof VertexFormat && ((VertexFormat) o).elements.equals(elements);
    }

    @Override
    public int hashCode() {
        return elements.hashCode();
    }
}
