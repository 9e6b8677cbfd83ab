/*
 * Defines the fixed catalogue of mercenary equipment: each constant carries a type, a variant
 * name, a tier and six stat bonuses. A static block groups the constants by type in declaration
 * order and gives each one a meta equal to its position within its type. getByTypeAndIndex
 * reverses that numbering, so a type plus meta maps back to the same constant. StatProperty reads
 * any one of the six stats through a key, and formatSigned renders a stat value with an explicit
 * sign for display.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;

public enum MercenaryEquipment {

    // ===== HELMETS (tiers 1-5). Quality. =====
    QUARTZ_HELMET        (EquipmentType.HELMET, "quartz",      1,  0,  0,  0,  0,   0,  0),
    CHAINMAIL_HELMET     (EquipmentType.HELMET, "chainmail",   2,  2,  0,  0,  0,   0,  0),
    FIENDSKULL_HELMET    (EquipmentType.HELMET, "fiendskull",  3,  4,  0,  0,  0,   0,  0),
    EVERGREEN_HELMET     (EquipmentType.HELMET, "evergreen",   4,  6,  0,  0,  0,   0,  0),
    WARDEN_HELMET        (EquipmentType.HELMET, "warden",      5,  8,  0,  0,  0,   0,  0),

    // ===== CHESTPLATES (tiers 1-5). Endurance. =====
    QUARTZ_CHESTPLATE    (EquipmentType.CHESTPLATE, "quartz",     1, 0,   0,   0,     0,   0,  0),
    CHAINMAIL_CHESTPLATE (EquipmentType.CHESTPLATE, "chainmail",  2, 0, 2.5,   0,     0,   0,  0),
    FIENDSKULL_CHESTPLATE(EquipmentType.CHESTPLATE, "fiendskull", 3, 0,   5,   0,     0,   0,  0),
    EVERGREEN_CHESTPLATE (EquipmentType.CHESTPLATE, "evergreen",  4, 0, 7.5,   0,     0,   0,  0),
    WARDEN_CHESTPLATE    (EquipmentType.CHESTPLATE, "warden",     5, 0,   9,   0,     0,   0,  0),

    // ===== LEGGINGS (tiers 1-5). Efficiency. =====
    QUARTZ_LEGGINGS      (EquipmentType.LEGGINGS, "quartz",      1, 0,  0,  0,      0,  0,  0),
    CHAINMAIL_LEGGINGS   (EquipmentType.LEGGINGS, "chainmail",   2, 0,  0,  1,      0,  0,  0),
    FIENDSKULL_LEGGINGS  (EquipmentType.LEGGINGS, "fiendskull",  3, 0,  0,  2,      0,  0,  0),
    EVERGREEN_LEGGINGS   (EquipmentType.LEGGINGS, "evergreen",   4, 0,  0,  3,      0,  0,  0),
    WARDEN_LEGGINGS      (EquipmentType.LEGGINGS, "warden",      5, 0,  0,  4,      0,  0,  0),

    // ===== BOOTS (tiers 1-5). Speed. =====
    QUARTZ_BOOTS         (EquipmentType.BOOTS, "quartz",      1, 0, 0,  0,    0,    0,   0),
    CHAINMAIL_BOOTS      (EquipmentType.BOOTS, "chainmail",   2, 0, 0,  0,   15,    0,   0),
    FIENDSKULL_BOOTS     (EquipmentType.BOOTS, "fiendskull",  3, 0, 0,  0,   30,    0,   0),
    EVERGREEN_BOOTS      (EquipmentType.BOOTS, "evergreen",   4, 0, 0,  0,   45,    0,   0),
    WARDEN_BOOTS         (EquipmentType.BOOTS, "warden",      5, 0, 0,  0,   60,    0,   0),

    // ===== WEAPONS. Yield. =====
    WEAPON_CINDER        (EquipmentType.WEAPON, "cinder",    1, 0, 0,  0,  0,   20,   0),
    WEAPON_BLIGHT        (EquipmentType.WEAPON, "blight",    2, 0, 0,  0,  0,   40,   0),
    WEAPON_FROSTRUNE     (EquipmentType.WEAPON, "frostrune", 3, 0, 0,  0,  0,   60,   0),

    // ===== AMULETS. Treasures. =====
    AMULET_EMBERHEART    (EquipmentType.AMULET, "emberheart", 1, 0, 0, 0, 0,   0,   5),
    AMULET_GILDED        (EquipmentType.AMULET, "gilded",     2, 0, 0, 0, 0,   0,  10),
    AMULET_RIFTCORE      (EquipmentType.AMULET, "riftcore",   3, 0, 0, 0, 0,   0,  15),

    // ===== RINGS. One stat each. =====
    RING_PYRE            (EquipmentType.RING, "pyre",      1, 0, 0, 0, 0,   5,   0),
    RING_GRAVEBONE       (EquipmentType.RING, "gravebone", 2, 0, 0, 0, 0,   0,   5),
    RING_VENOM           (EquipmentType.RING, "venom",     3, 4, 0, 0, 0,   0,   0),

    // ===== TALISMANS. No tier; a bonus traded against a penalty. =====
    TALISMAN_OF_SWIFTNESS(EquipmentType.TALISMAN, "swiftness", 0, -5, 0, 0, 15,    0,   0),
    TALISMAN_OF_GREED    (EquipmentType.TALISMAN, "greed",      0, 0, 0, 0,  -5,   15,   0),
    TALISMAN_OF_TREASURES(EquipmentType.TALISMAN, "treasures",  0, 0, 0, -1, 0,    0,  20),
    TALISMAN_OF_EXPLORER (EquipmentType.TALISMAN, "explorer",   0, 10, 0, 0, 0,   0,   10),
    TALISMAN_OF_VETERAN  (EquipmentType.TALISMAN, "veteran",    0, 0, -5, 4, 0,   0,   0);

    public enum EquipmentType {
        HELMET, CHESTPLATE, LEGGINGS, BOOTS, WEAPON, AMULET, RING, TALISMAN;

        private final String registryName;

        EquipmentType() {
            // Computed once per constant, e.g. HELMET becomes "mercenary_helmet"; Locale.ROOT
            // keeps the lowercasing the same under any default locale.
            registryName = "mercenary_" + name().toLowerCase(Locale.ROOT);
        }

        public String getRegistryName() {
            return registryName;
        }
    }

    /** Column identifiers for programmatic selection and display. */
    public enum StatProperty {
        QUALITY("quality"),
        ENDURANCE("endurance"),
        EFFICIENCY("efficiency"),
        SPEED("speed"),
        YIELD("yield"),
        TREASURES("treasures");

        private final String key;

        StatProperty(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }

        /**
         * Maps the property to the matching getter; the default branch is not reached by any of
         * the six declared properties.
         */
        public double readFrom(MercenaryEquipment equipment) {
            switch (this) {
                case QUALITY:
                    return equipment.getQuality();
                case ENDURANCE:
                    return equipment.getEndurance();
                case EFFICIENCY:
                    return equipment.getEfficiency();
                case SPEED:
                    return equipment.getSpeed();
                case YIELD:
                    return equipment.getYield();
                case TREASURES:
                    return equipment.getTreasures();
                default:
                    return 0;
            }
        }
    }

    private final EquipmentType type;
    private final String variant;
    /**
     * Not final because it is set in the static block after all constants are built; it is the
     * constant's index within its type, e.g. QUARTZ_HELMET 0, WARDEN_HELMET 4, RING_VENOM 2.
     */
    private int meta;
    private final int tier;
    private final double quality, endurance, efficiency, speed, yield, treasures;

    private static final Map<EquipmentType, List<MercenaryEquipment>> BY_KIND = new EnumMap<>(EquipmentType.class);

    static {
        // Pre-fills a list for every type so the lookups below never get a null bucket.
        for (final EquipmentType kind : EquipmentType.values()) {
            BY_KIND.put(kind, new ArrayList<>());
        }
        // values() follows declaration order, so meta numbers run 0, 1, 2 within each type in the
        // order the constants are written.
        for (final MercenaryEquipment item : values()) {
            final List<MercenaryEquipment> bucket = BY_KIND.get(item.type);
            item.meta = bucket.size();
            bucket.add(item);
        }
        // Replaces each bucket with a read-only view so callers of listByType cannot reorder it
        // and break the meta numbering.
        for (final EquipmentType kind : EquipmentType.values()) {
            BY_KIND.put(kind, Collections.unmodifiableList(BY_KIND.get(kind)));
        }
    }

    /**
     * The six doubles after tier are quality, endurance, efficiency, speed, yield and treasures in
     * that order, e.g. CHAINMAIL_CHESTPLATE gives endurance 2.5 and zero elsewhere.
     */
    MercenaryEquipment(EquipmentType type, String variant, int tier, double quality, double endurance, double efficiency, double speed, double yield, double treasures) {
        this.type = type;
        this.variant = variant;
        this.tier = tier;
        this.quality = quality;
        this.endurance = endurance;
        this.efficiency = efficiency;
        this.speed = speed;
        this.yield = yield;
        this.treasures = treasures;
    }

    public EquipmentType getType() { return type; }

    public String getVariant() { return variant; }

    public int getMeta() { return meta; }

    public int getTier() { return tier; }

    public double getQuality() { return quality; }

    public double getEndurance() { return endurance; }

    public double getEfficiency() {
        return efficiency;
    }

    public double getSpeed() {
        return speed;
    }

    public double getYield() {
        return yield;
    }

    public double getTreasures() {
        return treasures;
    }

    /** All items of `kind`, in declaration order. */
    public static List<MercenaryEquipment> listByType(EquipmentType kind) {
        return BY_KIND.get(kind);
    }

    /**
     * Inverse of getMeta: (AMULET, 2) gives AMULET_RIFTCORE, while (AMULET, 3), a negative index
     * or a null type give an empty Optional instead of throwing.
     */
    public static Optional<MercenaryEquipment> getByTypeAndIndex(EquipmentType type, int index) {
        if (type == null || index < 0) {
            return Optional.empty();
        }
        final List<MercenaryEquipment> bucket = BY_KIND.get(type);
        if (index >= bucket.size()) {
            return Optional.empty();
        }
        return Optional.of(bucket.get(index));
    }

    /** Formats a signed number: +5, +7.5, -3. */
    public static String formatSigned(double value) {
        final double mag = Math.abs(value);
        final String sign = value < 0 ? "-" : "+";
        // Whole values print with no decimals, e.g. 5.0 gives "+5" and -3.0 gives "-3"; zero gets
        // "+", giving "+0"; other values print one decimal, e.g. 7.5 gives "+7.5".
        if (mag == Math.rint(mag)) {
            return sign + (long) mag;
        }
        return sign + String.format(Locale.ROOT, "%.1f", mag);
    }
}
