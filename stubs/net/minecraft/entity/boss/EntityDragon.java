// Stand-in for Minecraft 1.12.2: the ender dragon.
package net.minecraft.entity.boss;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

public class EntityDragon extends EntityLivingBase {
    public EntityDragon(World world) {
        super(world);
        setMaxHealthValue(200.0F);
        func_70606_j(200.0F);
        func_70105_a(16.0F, 8.0F);
    }
}
