/*
 * Maps four matter variants to serialized names and metadata values.
 */
package unnamed;

import net.minecraft.util.IStringSerializable;

public enum MatterType implements IStringSerializable {
    DARK_CRYSTAL("darkcrystal", 0),
    DARK_MATTER("darkmatter", 1),
    NETHER_MATTER("nethermatter", 2),
    ENDER_MATTER("endermatter", 3);

    private final String name;
    private final int meta;

    MatterType(String name, int meta) {
        this.name = name;
        this.meta = meta;
    }

    public static MatterType fromMeta(int meta) {
        // Selects by array position modulo the constant count, e.g. 6 % 4 = 2 gives NETHER_MATTER.
        // This agrees with the meta field only while declaration order matches the meta values.
        return values()[meta%values().length];
    }

    public int getMeta() {
        return meta;
    }

    @Override
    public String func_176610_l() {
        return name;
    }
}
