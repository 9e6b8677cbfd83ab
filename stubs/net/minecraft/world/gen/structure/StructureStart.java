// Stand-in for Minecraft 1.12.2: a generated structure.
package net.minecraft.world.gen.structure;

import java.util.LinkedList;
import java.util.List;

public abstract class StructureStart {
    protected List<StructureComponent> field_75075_a = new LinkedList<>();
    protected StructureBoundingBox field_75074_b;

    public StructureBoundingBox func_75071_a() { return field_75074_b; }

    public List<StructureComponent> func_186161_c() { return field_75075_a; }
}
