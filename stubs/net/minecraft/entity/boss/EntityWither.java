// Stand-in for Minecraft 1.12.2: the wither.
package net.minecraft.entity.boss;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

public class EntityWither extends EntityLivingBase {
    public EntityWither(World world) {
        super(world);
        setMaxHealthValue(300.0F);
        func_70606_j(300.0F);
        func_70105_a(0.9F, 3.5F);
    }
}
