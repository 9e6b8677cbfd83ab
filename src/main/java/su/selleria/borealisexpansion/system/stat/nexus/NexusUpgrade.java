/*
 * Declares no constants, so values() is empty. getLevel reports the tiers count given to the
 * Lombok constructor.
 */
package su.selleria.borealisexpansion.system.stat.nexus;

import unnamed.LevelHolder;

@lombok.AllArgsConstructor
public enum NexusUpgrade implements LevelHolder {

    ;

    private final int tiers;

    @Override
    public int getLevel() {
        return tiers;
    }
}
