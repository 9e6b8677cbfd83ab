/*
 * Lists four sharpening tiers, each with a serialized name, a metadata value and a mod id exposed
 * as its description.
 */
package unnamed;

import java.util.ArrayList;

import su.selleria.borealisexpansion.util.interfaces.ITierInfo;

public enum SharpeningType implements ITierInfo {

    IRON_SHARPING("ironSharping", 0, "borealisexpansion"),
    GOLD_SHARPING("goldSharping", 1, "borealisexpansion"),
    DIAMOND_SHARPING("diamondSharping", 2, "borealisexpansion"),
    EMERALD_SHARPING("emeraldSharping", 3, "borealisexpansion");

    private final String name;
    private final int meta;
    private final String modId;

    SharpeningType(String name, int meta, String modId) {
        this.name = name;
        this.meta = meta;
        this.modId = modId;
    }

    public static SharpeningType fromMeta(int meta) {
        // Searches linearly by meta value. An unknown meta such as 7 falls back to the first
        // constant, IRON_SHARPING, instead of failing.
        for (SharpeningType n : values()) {
            if (n.meta == meta) {
                return n;
            }
        }
        return values()[0];
    }

    public static int[] loadedMetas() {
        ArrayList<Integer> res = new ArrayList<>();
        for (SharpeningType n : values()) {
            // A tier counts as loaded when ModLoadedCache reports its mod id as loaded; metas are
            // collected in declaration order.
            if (ModLoadedCache.isModLoaded(n.getDescription())) {
                res.add(n.getMeta());
            }
        }
        // The boxed list is copied into a primitive array; with no loaded tier the result is an
        // empty array, not null.
        int[] resInt = new int[res.size()];
        for (int i = 0; i < resInt.length; i++) {
            resInt[i] = res.get(i);
        }
        return resInt;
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
