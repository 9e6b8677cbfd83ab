/*
 * Holds one upgrade level of a stat-key recipe. It stores the level number together with the
 * required item, the required count and the stat modifiers, all read from a StatLevel config when
 * the object is built.
 */
package unnamed;

import java.util.List;

import lombok.Data;

import net.minecraft.item.ItemStack;

import su.selleria.borealisexpansion.system.stat.base.config.StatLevel;
import su.selleria.borealisexpansion.system.stat.base.config.StatModifier;

@Data
public abstract class AbstractLevelRecipe<S extends StatKey> {
    private final int level;
    private final ItemStack requiredItem;
    private final int requiredCount;
    private final List<StatModifier<S>> modifiers;

    public AbstractLevelRecipe(int level, StatLevel<S> config) {
        this.level = level;
        this.requiredItem = config.getRequiredItem();
        this.requiredCount = config.getRequiredCount();
        this.modifiers = config.getModifiers();
    }

}
