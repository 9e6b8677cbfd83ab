// Stand-in for GalaxySpace (1.12): the tier 6 rocket item.
package galaxyspace.core.prefab.items.rockets;

import net.minecraft.item.Item;

public class ItemTier6Rocket extends Item {
}
