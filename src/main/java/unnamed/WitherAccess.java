/*
 * Accessor interface exposing an integer level and an EntityWither instance.
 */
package unnamed;

import net.minecraft.entity.boss.EntityWither;

public interface WitherAccess {
    int getLevel();
    EntityWither getWither();
}
