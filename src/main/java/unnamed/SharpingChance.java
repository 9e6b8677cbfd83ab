/*
 * Three tier values, each pairing a meta number with a name and the mod id "borealisexpansion".
 * The enum offers lookup by meta and a filter that keeps the metas whose mod id is reported
 * loaded.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import su.selleria.borealisexpansion.util.interfaces.ITierInfo;

public enum SharpingChance implements ITierInfo {
    CHANCE_ONE_SHARPING("chanceOneSharping", 0, "borealisexpansion"),
    CHANCE_TWO_SHARPING("chanceTwoSharping", 1, "borealisexpansion"),
    CHANCE_THREE_SHARPING("chanceThreeSharping", 2, "borealisexpansion");;

    private final String name;
    private final int meta;
    private final String modId;

    SharpingChance(String name, int meta, String modId) {
        this.name = name;
        this.meta = meta;
        this.modId = modId;
    }

    public static SharpingChance fromMeta(int meta) {
        for (SharpingChance chance : values()) {
            if (chance.meta == meta) return chance;
        }

        // Unknown metas fall back to the first constant, CHANCE_ONE_SHARPING, so fromMeta(7) never
        // returns null.
        return values()[0];
    }

    public static int[] getActiveMetas() {
        List<Integer> active = new ArrayList<>();
        for (SharpingChance value : values()) {
            // getDescription returns the mod id, which all three constants share. The result is
            // {0, 1, 2} when borealisexpansion is reported loaded, and an empty array otherwise.
            if (ModLoadedCache.isModLoaded(value.getDescription())) active.add(value.getMeta());
        }

        int[] integers = new int[active.size()];
        for (int i = 0; i < integers.length; i++) integers[i] = active.get(i);
        return integers;
    }

    @Override
    public int getMeta() {
        return meta;
    }

    @Override
    public String func_176610_l() {
        return name;
    }

    @Override
    public String getDescription() {
        return modId;
    }
}
