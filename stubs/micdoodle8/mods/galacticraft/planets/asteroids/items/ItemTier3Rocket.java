// Stand-in for Galacticraft (1.12): the tier 3 rocket item.
package micdoodle8.mods.galacticraft.planets.asteroids.items;

import net.minecraft.item.Item;

public class ItemTier3Rocket extends Item {
}
