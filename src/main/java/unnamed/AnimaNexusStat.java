/*
 * Stat entry for the "anima_nexus" key under a given nexus upgrade tier, with 135 passed to the
 * wrapper.
 */
package unnamed;

import su.selleria.borealisexpansion.system.stat.nexus.NexusStatType;

public class AnimaNexusStat extends StatRecipeWrapper<NexusStatType> {

    public AnimaNexusStat(NexusUpgradeTier parent) {
        super(parent, "anima_nexus", 135);
    }
}
