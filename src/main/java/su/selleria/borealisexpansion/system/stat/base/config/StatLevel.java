/*
 * Config entry for one stat level: the item and count needed to reach it, and the modifiers it
 * grants. Lombok generates the getters and both constructors.
 */
package su.selleria.borealisexpansion.system.stat.base.config;

import java.util.List;

import javax.annotation.Nonnull;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;

import net.minecraft.item.ItemStack;

import unnamed.Marker;
import unnamed.StatKey;

@Getter
@NoArgsConstructor @AllArgsConstructor
public class StatLevel<Stat extends StatKey> {
    @Marker
    @Nonnull
    public ItemStack requiredItem;

    @Marker
    public int requiredCount;

    @Marker
    @Nonnull
    public List<StatModifier<Stat>> modifiers;

}
