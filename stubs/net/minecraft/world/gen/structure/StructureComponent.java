// Stand-in for Minecraft 1.12.2: a piece of a structure.
package net.minecraft.world.gen.structure;

public abstract class StructureComponent {
    protected StructureBoundingBox field_74887_e;

    public StructureBoundingBox func_74874_b() { return field_74887_e; }
}
