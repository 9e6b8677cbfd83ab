// Stand-in for Galacticraft (1.12): the tier 2 rocket item.
package micdoodle8.mods.galacticraft.planets.mars.items;

import net.minecraft.item.Item;

public class ItemTier2Rocket extends Item {
}
