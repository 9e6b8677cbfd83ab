// Stand-in for StrangeLib (ru.nikitavov.starngelib), the base library of Borealis Expansion: registry of upgrade types per mod.
package ru.nikitavov.starngelib.core.upgrade;

import java.util.LinkedHashMap;
import java.util.Map;

import ru.nikitavov.starngelib.api.common.upgradeModule.UpgradeType;
import ru.nikitavov.starngelib.util.StringUtil;

public class UpgradeTypeHandler {
    private static final Map<String, UpgradeType> BY_ID_WITH_KEY = new LinkedHashMap<>();

    /** Registers (or replaces) the type under StringUtil.IdWithKey(modId, key). */
    public static UpgradeType register(UpgradeType type) {
        for (UpgradeType other : BY_ID_WITH_KEY.values()) {
            if (other.getModId().equals(type.getModId()) && other.getId() == type.getId() && !other.getKey().equals(type.getKey())) {
                throw new IllegalArgumentException("Upgrade id " + type.getId() + " of " + type.getModId()
                        + " is taken by " + other.getKey());
            }
        }
        BY_ID_WITH_KEY.put(StringUtil.IdWithKey(type.getModId(), type.getKey()), type);
        return type;
    }

    public static UpgradeType getType(String modId, String key) {
        return BY_ID_WITH_KEY.get(StringUtil.IdWithKey(modId, key));
    }

    public static UpgradeType getTypeById(String modId, int id) {
        for (UpgradeType type : BY_ID_WITH_KEY.values()) {
            if (type.getModId().equals(modId) && type.getId() == id) return type;
        }
        return null;
    }

    /** The types of modId keyed by StringUtil.IdWithKey(modId, key). */
    public static Map<String, UpgradeType> getTypesNameMapByModId(String modId) {
        Map<String, UpgradeType> map = new LinkedHashMap<>();
        for (Map.Entry<String, UpgradeType> e : BY_ID_WITH_KEY.entrySet()) {
            if (e.getValue().getModId().equals(modId)) map.put(e.getKey(), e.getValue());
        }
        return map;
    }
}
