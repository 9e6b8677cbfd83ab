/*
 * Four wither part variants, each holding a name, a meta value and a mod id; the lookups map a
 * meta back to a variant and list the metas whose mod is loaded.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import su.selleria.borealisexpansion.util.interfaces.ITierInfo;

public enum WitherPart implements ITierInfo {
    BONE("witherBone", 0, "borealisexpansion"),
    SCALE("witherScale", 1, "borealisexpansion"),
    TAIL("witherTail", 2, "borealisexpansion"),
    HEART("witherHeart", 3, "borealisexpansion");

    private final String name;
    private final int meta;
    private final String modId;

    WitherPart(String name, int meta, String modId){
        this.name = name;
        this.meta = meta;
        this.modId = modId;
    }

    public static WitherPart fromMeta(int i) {
        for(WitherPart n : values())
            if(n.meta == i)
                return n;
        // An unmatched meta falls back to the first constant, BONE, instead of null.
        return values()[0];
    }

    public static int[] getEnabledMetas() {
        List<Integer> list = new ArrayList<>();
        // getDescription returns the mod id, and every constant shares the same one, so either all
        // four metas are returned or none.
        for(WitherPart n : values())
            if(ModLoadedCache.isModLoaded(n.getDescription()))
                list.add(n.getMeta());

        int[] is = new int[list.size()];
        for(int i = 0; i < is.length; i++)
            is[i] = list.get(i);
        return is;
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
