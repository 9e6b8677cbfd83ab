/*
 * Lists item part kinds, each marked as a base form or not and optionally given an ore dictionary
 * prefix. The registry name is the lower-case form of the constant name.
 */
package unnamed;

import com.google.common.base.CaseFormat;

import lombok.Getter;

@Getter
public enum OrePrefix {
    BASIC(true),
    GEM(true, "gem"),
    INGOT(true, "ingot"),
    GEAR("gear"),
    PLATE("plate"),
    PART,
    CIRCUIT("circuit"),
    DUST("dust"),
    NUGGET("nugget"),
    CHUNK("chunk"),
    PIECES,
    DENSE_PLATE("densePlate");

    private final boolean isBase;
    private final String oredictPrefix;
    private final String registryName;

    /**
     * Constants declared without arguments, such as PART and PIECES, are neither base forms nor
     * have a prefix.
     */
    OrePrefix() {
        this(false);
    }

    OrePrefix(boolean isBase) {
        this(isBase, null);
    }

    OrePrefix(String oredictPrefix) {
        this(false, oredictPrefix);
    }

    OrePrefix(boolean isBase , String oredictPrefix) {
        // DENSE_PLATE, for example, gets "dense_plate".
        this.registryName = CaseFormat.UPPER_UNDERSCORE.to(CaseFormat.LOWER_UNDERSCORE, name());
        this.isBase = isBase;
        this.oredictPrefix = oredictPrefix;
    }
}
