/*
 * Passes the key "one_furnace" and value 135 to the furnace stat wrapper base.
 */
package unnamed;

import su.selleria.borealisexpansion.system.stat.furnace.FurnaceStatType;

public class OneFurnaceStat extends StatRecipeWrapper<FurnaceStatType> {
    public OneFurnaceStat(FurnaceStatLevel statRegistry) {
        super(statRegistry, "one_furnace", 135);
    }
}
