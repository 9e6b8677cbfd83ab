// Stand-in for GalaxySpace (1.12): the tier 5 rocket item.
package galaxyspace.core.prefab.items.rockets;

import net.minecraft.item.Item;

public class ItemTier5Rocket extends Item {
}
