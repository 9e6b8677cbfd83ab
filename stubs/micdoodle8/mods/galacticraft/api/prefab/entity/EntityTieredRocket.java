// Stand-in for Galacticraft (1.12): base of the rocket entities.
package micdoodle8.mods.galacticraft.api.prefab.entity;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public abstract class EntityTieredRocket extends Entity {
    public EntityTieredRocket(World world) {
        super(world);
    }
}
