/*
 * Wraps each bank stat level from BankStatConfig as a numbered AbstractLevelRecipe entry; loadAll
 * reads the whole config list once and builds one entry per level.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.Collection;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import su.selleria.borealisexpansion.system.stat.bank.BankStatType;
import su.selleria.borealisexpansion.system.stat.bank.BankStatConfig;
import su.selleria.borealisexpansion.system.stat.base.config.StatLevel;

public class BankStatEntry
        extends AbstractLevelRecipe<BankStatType> {

    public BankStatEntry(final int id,
                         final StatLevel<BankStatType> cfg) {
        super(id, cfg);
    }

    /**
     * Создаёт по записи на каждый конфиг, нумерация с 1
     */
    public static Collection<BankStatEntry> loadAll() {
        final ImmutableList<StatLevel<BankStatType>> all =
                BankStatConfig.INSTANCE.getConfigs();
        // Ids come from list position plus one, so a list of three levels yields ids 1, 2 and 3;
        // an empty config list yields an empty collection.
        return IntStream.range(0, all.size())
                .mapToObj(i ->
                        new BankStatEntry(i + 1, all.get(i)))
                .collect(Collectors.toList());
    }
}
