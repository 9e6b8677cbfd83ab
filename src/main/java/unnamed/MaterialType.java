/*
 * Lists the material kinds and derives two name forms from each constant: a lower_underscore
 * registry name and an UpperCamel ore dictionary name. Lombok's fluent getters expose them as
 * registryName() and oredictName().
 */
package unnamed;

import com.google.common.base.CaseFormat;

import lombok.Getter;
import lombok.experimental.Accessors;

@Getter
@Accessors(fluent = true)
public enum MaterialType {
    CINCINNASITE,
    ELECTRIC_MANYULLYN,
    FLOWER_STEEL,
    CINFLUIX_STEEL,
    LIVING_STEEL,
    DIAMOND,
    GLASSIUM,
    HYDRO,
    PRIMORDIAL,
    WYVERN_METAL,
    DRACONIC_METAL,
    CHAOTIC_METAL,
    FLOW_METAL,
    LUXURIOUS_FLOWER_STEEL,
    VIRIDIUM,

    TUNRIL,
    FIORITE,
    CURSED_GOLD,
    ANCIENT,
    ALCHEMICAL_ENERGY,
    AETHER_FLAME,
    CORRUPTION,
    PURIFICATION,
    BIOWAX,
    ;

    /**
     * For example, CURSED_GOLD gives cursed_gold and CursedGold.
     */
    private final String registryName = CaseFormat.UPPER_UNDERSCORE.to(CaseFormat.LOWER_UNDERSCORE, this.name());
    private final String oredictName = CaseFormat.UPPER_UNDERSCORE.to(CaseFormat.UPPER_CAMEL, this.name());

}
