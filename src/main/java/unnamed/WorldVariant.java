/*
 * Enumerates world variants, each with a world id, a sky flag, a registry key, a lang key, a meta
 * value and a mod id. fromMeta and fromWorldId scan the values in declaration order and return
 * UNKNOWN when nothing matches. getMetas returns the metas of the variants whose mod id
 * ModLoadedCache reports as loaded.
 */
package unnamed;

import java.util.Arrays;

import javax.annotation.Nonnull;

import net.minecraft.util.IStringSerializable;

import su.selleria.borealisexpansion.util.interfaces.ITierInfo;

public enum WorldVariant implements IStringSerializable, ITierInfo {
    
    /**
     * EMPTY and UNKNOWN use Integer.MIN_VALUE and MAX_VALUE as world ids, so
     * fromWorldId(Integer.MIN_VALUE) gives EMPTY; metas 0 to 4 are unique, so each meta matches at
     * most one variant.
     */
    EMPTY( Integer.MIN_VALUE, true,  "empty", "world.empty.name", 0, "borealisexpansion"),
    UNKNOWN(Integer.MAX_VALUE, true,  "unknown", "world.unknown.name", 1, "borealisexpansion"),
    
    OVER_WORLD(0, true, "over", "world.0.name", 2, "borealisexpansion"),
    NETHER(-1, false,  "nether", "world.-1.name", 3, "borealisexpansion"),
    END(1, true, "end", "world.1.name", 4, "borealisexpansion");
    
    private final int worldId;
    private final boolean shouldSeeSky;
    
    private final String registryKey;
    private final String localKay;
    private final int meta;
    private final String modId;
    
    WorldVariant(int worldId, boolean shouldSeeSky, String registryKey, String localKay, int meta, String modId) {
        this.worldId = worldId;
        this.shouldSeeSky = shouldSeeSky;
        this.registryKey = registryKey;
        this.localKay = localKay;
        this.meta = meta;
        this.modId = modId;
    }
    
    public static WorldVariant fromMeta(int meta) {
        for (WorldVariant variant : WorldVariant.values())
            if (variant.meta == meta)
                return variant;
        
        // An unmatched meta such as 7 yields UNKNOWN, not null.
        return UNKNOWN;
    }
    
    public static WorldVariant fromWorldId(int worldId) {
        for (WorldVariant variant : WorldVariant.values())
            if (variant.getWorldId() == worldId)
                return variant;
        
        // fromWorldId(Integer.MAX_VALUE) returns UNKNOWN whether it matches or falls through.
        return UNKNOWN;
    }
    
    public static int[] getMetas() {
        // All five variants share one mod id, so the result is either [0,1,2,3,4] in declaration
        // order or empty.
        return Arrays.stream(WorldVariant.values()).filter(variant ->
            ModLoadedCache.isModLoaded(variant.getDescription())).
            mapToInt(WorldVariant::getMeta).toArray();
    }
    
    public int getWorldId() {
        return worldId;
    }
    
    public boolean getShouldSeeSky() {
        return shouldSeeSky;
    }
    
    public String getRegistryKey() {
        return registryKey;
    }
    
    public String getLocalKey() {
        return localKay;
    }
    
    @Override
    public int getMeta() {
        return meta;
    }
    
    @Nonnull
    @Override
    public String func_176610_l() {
        // Returns the same value as getRegistryKey.
        return registryKey;
    }
    
    @Override
    public String getDescription() {
        // Returns the mod id, which getMetas checks against ModLoadedCache.
        return modId;
    }
}
