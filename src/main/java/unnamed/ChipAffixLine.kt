package unnamed

/**
 * One affix line on a chip: its definition, its rolled value, and whether it is annulled.
 */
data class ChipAffixLine(val def: AffixDef, val value: Int, val annulled: Boolean)
