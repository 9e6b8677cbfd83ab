// Stand-in for StrangeLib (ru.nikitavov.starngelib), the base library of Borealis Expansion: a kind of upgrade item of a mod (its metadata is the id).
package ru.nikitavov.starngelib.api.common.upgradeModule;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.resources.I18n;

public class UpgradeType {
    private final String key;
    private final String modId;
    private final String unlocalizedName;
    private final int id;

    public UpgradeType(String key, String modId, String unlocalizedName, int id) {
        this.key = key;
        this.modId = modId;
        this.unlocalizedName = unlocalizedName;
        this.id = id;
    }

    /** The short key the type is registered under ("speed"). */
    public String getKey() {
        return key;
    }

    public String getModId() {
        return modId;
    }

    /** The translation key ("item.upgrade.speed"); tooltip keys are made from it. */
    public String getName() {
        return unlocalizedName;
    }

    /** Item metadata of this type's upgrade item. */
    public int getId() {
        return id;
    }

    /** Tooltip lines (client side): the translation of getName() + ".tip". */
    public List<String> getTooltip() {
        List<String> lines = new ArrayList<>();
        lines.add(I18n.func_135052_a(getName() + ".tip"));
        return lines;
    }

    @Override
    public String toString() {
        return modId + ":" + key;
    }
}
