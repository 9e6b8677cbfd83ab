// Stand-in for Galacticraft (1.12): the tier 1 rocket item.
package micdoodle8.mods.galacticraft.core.items;

import net.minecraft.item.Item;

public class ItemTier1Rocket extends Item {
}
