// Stand-in for Minecraft 1.12.2: end crystal.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class EntityEnderCrystal extends Entity {
    public int field_70261_a;

    public EntityEnderCrystal(World world) {
        super(world);
        func_70105_a(2.0F, 2.0F);
    }

    public void func_70071_h_() {
        super.func_70071_h_();
        ++field_70261_a;
    }
}
