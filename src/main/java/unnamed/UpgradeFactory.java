/*
 * Builds upgrade items and upgrade base items that share one stat holder. Each item's resource
 * location comes from the mod id and path prefix. Instances come from the static create(modId,
 * statHolder, pathPrefix), which Lombok generates from the final fields in declaration order.
 */
package unnamed;

import com.google.common.base.CaseFormat;

import javax.annotation.Nonnull;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import net.minecraft.util.ResourceLocation;

import su.selleria.borealisexpansion.system.stat.base.implementation.ItemStatUpgrade;
import su.selleria.borealisexpansion.system.stat.base.implementation.ItemStatUpgradeBase;

@RequiredArgsConstructor(staticName = "create")
public final class UpgradeFactory<Stat extends StatKey, Upgrade extends LevelHolder> {
    @Getter
    private final String modId;
    @Getter
    private final StatHolder<Stat, Upgrade> statHolder;
    @Getter
    private final String pathPrefix;

    @Nonnull
    public ItemStatUpgrade<Stat, Upgrade> createUpgrade(Upgrade upgradeItem) {
        // Without an explicit limit, an upgrade's max level is 2.
        return createUpgrade(upgradeItem, 2);
    }

    @Nonnull
    public ItemStatUpgrade<Stat, Upgrade> createUpgrade(Upgrade upgradeItem, int maxLevel) {
        // The name comes from the upgrade's toString, converted from UPPER_UNDERSCORE to
        // lower_underscore. For example, ATTACK_SPEED with mod id mymod and prefix upgrades yields
        // mymod:upgrades/attack_speed.
        String name = CaseFormat.UPPER_UNDERSCORE.to(
                CaseFormat.LOWER_UNDERSCORE,
                upgradeItem.toString()
        );

        return new ItemStatUpgrade<>(
                statHolder, upgradeItem,
                location(name),
                maxLevel
        );
    }

    @Nonnull
    public ItemStatUpgradeBase<Stat, Upgrade> createBase() {
        return createBase("upgrade_base");
    }

    @Nonnull
    public ItemStatUpgradeBase<Stat, Upgrade> createBase(String name) {
        return new ItemStatUpgradeBase<>(
                statHolder,
                location(name)
        );
    }

    @Nonnull
    private ResourceLocation location(String name) {
        // Every item shares the same mod id and prefix, so only the name tells two items apart.
        return new ResourceLocation(modId, pathPrefix + "/" + name);
    }
}
