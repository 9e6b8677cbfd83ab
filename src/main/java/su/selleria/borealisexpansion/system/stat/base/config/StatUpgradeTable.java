/*
 * Per-tier lists of stat modifiers plus a tier offset read from config. getModifiers looks up one
 * tier's list, and empty() builds a table whose single tier has no modifiers.
 */
package su.selleria.borealisexpansion.system.stat.base.config;

import java.util.Collections;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;

import unnamed.StatKey;

@NoArgsConstructor
@AllArgsConstructor
public class StatUpgradeTable<Stat extends StatKey> {
    @Getter public int tierOffset;

    @Getter
    public List<List<StatModifier<Stat>>> tierModifiers;

    public List<StatModifier<Stat>> getModifiers(int tier) {
        // A tier past the end falls back to index 0 instead of throwing. For example, with 3
        // lists, tier 5 returns tier 0's list. A negative tier still throws.
        if(tier >= tierModifiers.size()) {
            return tierModifiers.get(0);
        } else {
            return tierModifiers.get(tier);
        }
    }

    public static <Stat extends StatKey> StatUpgradeTable<Stat> empty() {
        return new StatUpgradeTable<>(0, Collections.singletonList(Collections.emptyList()));
    }

}
