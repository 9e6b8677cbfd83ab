/*
 * Enumerates four dark matter variants, each tied to a metadata value, a world variant and the mod
 * id that must be loaded for it to appear. Lookups by meta or world variant fall back to the first
 * constant, DARK_CRYSTAL, and the meta-list helpers filter variants through ModLoadedCache into
 * int arrays.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.IStringSerializable;

import su.selleria.borealisexpansion.util.interfaces.ITierInfo;

public enum DarkMatterType implements IStringSerializable, ITierInfo {
    DARK_CRYSTAL("darkcrystal", 0, WorldVariant.EMPTY, "borealisexpansion"),
    DARK_MATTER("darkmatter", 1, WorldVariant.OVER_WORLD, "borealisexpansion"),
    NETHER_MATTER("nethermatter", 2, WorldVariant.NETHER, "borealisexpansion"),
    ENDER_MATTER("endermatter", 3, WorldVariant.END, "borealisexpansion");

    private final String name;

    private final int meta;

    private final WorldVariant worldType;
    private final String modId;

    DarkMatterType(String name, int meta, WorldVariant worldType, String modId) {
        this.name = name;
        this.meta = meta;
        this.worldType = worldType;
        this.modId = modId;
    }

    public static DarkMatterType fromMeta(int meta) {
        for (DarkMatterType type : values()) {
            if (type.meta == meta) {
                return type;
            }
        }
        // Unknown metas map to DARK_CRYSTAL, so fromMeta(7) returns it and callers never get null.
        return values()[0];
    }

    public static int[] getEnabledMetas() {
        List<Integer> metas = new ArrayList<>();
        for (DarkMatterType type : values()) {
            // Meta 0 is excluded here, so with the mod loaded this returns {1, 2, 3} while
            // getAllMetas returns {0, 1, 2, 3}.
            if (type.meta != 0 && ModLoadedCache.isModLoaded(type.getDescription())) {
                metas.add(type.getMeta());
            }
        }
        // Copies the boxed values into a primitive array sized to the filtered count.
        int[] metaInts = new int[metas.size()];
        for (int i = 0; i < metaInts.length; i++) {
            metaInts[i] = metas.get(i);
        }
        return metaInts;
    }

    public static int[] getAllMetas() {
        List<Integer> metas = new ArrayList<>();
        for (DarkMatterType type : values()) {
            if (ModLoadedCache.isModLoaded(type.getDescription())) {
                metas.add(type.getMeta());
            }
        }
        int[] metaInts = new int[metas.size()];
        for (int i = 0; i < metaInts.length; i++) {
            metaInts[i] = metas.get(i);
        }
        return metaInts;
    }

    public static int[] getVisibleMetas() {
        return getAllMetas();
    }

    public static DarkMatterType fromWorldType(WorldVariant worldType) {
        for (DarkMatterType type : values()) {
            if (type.getWorldType() == worldType) {
                return type;
            }
        }
        // A world variant no constant uses falls back to DARK_CRYSTAL, which EMPTY also maps to.
        return values()[0];
    }

    @Override
    public int getMeta() {
        return this.meta;
    }

    @Override
    public String func_176610_l() {
        return this.name;
    }

    @Override
    public String getDescription() {
        // Returns the mod id, which the meta filters pass to ModLoadedCache.
        return this.modId;
    }

    public WorldVariant getWorldType() {
        return this.worldType;
    }
}
