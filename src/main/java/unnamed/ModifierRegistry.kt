/*
 * Holds a fixed catalog of affix definitions with value ranges, and sorts a replaceable active
 * subset into four lists by the unique and disadvantageous flags. setActive swaps the active set
 * and rebuilds all four lists together, so the getters and findByKey reflect the last call, while
 * all keeps returning the full catalog. Keys that are not found can be built on the fly, with
 * their flags inferred from key prefixes.
 */
package unnamed

object ModifierRegistry {
  /**
   * Each range is min then max, so debuff speed runs from -18 to -10; entries with 0 and 0 are
   * marked valueless.
   */
  private val allList: List<AffixDef> = listOf(
    // 基本（整数）
    AffixDef("basic/speed", false, false, 8, 15),
    AffixDef("basic/xp", false, false, 1, 8),
    AffixDef("basic/fortune", false, false, 1, 8),
    AffixDef("basic/heat_recovery", false, false, 250, 350),
    AffixDef("basic/max_heat", false, false, 5000, 7000),
    AffixDef("basic/heat_per_block", false, false, -7, -5),
    AffixDef("basic/lucky_chest", false, false, 10, 30),
    AffixDef("basic/coins", false, false, 1, 10),

    // デバフ（整数）
    AffixDef("d/basic/speed", false, true, -18, -10),
    AffixDef("d/basic/broken_card", false, true, 600, 800),

    // Unique（整数）
    AffixDef("unique/speed", true, false, 35, 50),
    AffixDef("unique/fortune", true, false, 15, 25),

    // Unique（整数・論理兼用）
    AffixDef("unique/no_heat", true, false, 0, 0, valueless = true),
    AffixDef("unique/silk_touch", true, false, 0, 0, valueless = true),
    AffixDef("unique/ae_link", true, false, 0, 0, valueless = true),

    // Uniqueデバフ
    AffixDef("d/unique/block_void", true, true, 800, 1200),
    AffixDef("d/unique/remove_drop", true, true, 0, 0, valueless = true)
  )

  /**
   * Starts as the full catalog so that lookups work before setActive is ever called.
   */
  private var active: List<AffixDef> = allList
  private var basicList: List<AffixDef> = allList.filter { !it.unique && !it.disadvantageous }
  private var debuff: List<AffixDef> = allList.filter { !it.unique && it.disadvantageous }
  private var uniqueOnlyList: List<AffixDef> = allList.filter { it.unique && !it.disadvantageous }
  private var uniqueDebuff: List<AffixDef> = allList.filter { it.unique && it.disadvantageous }

  val all: List<AffixDef> get() = allList
  val activeItems: List<AffixDef> get() = active

  fun getBasic(): List<AffixDef> = basicList
  fun getDebuff(): List<AffixDef> = debuff

  fun getUniqueOnly(): List<AffixDef> = uniqueOnlyList
  fun getUniqueDebuff(): List<AffixDef> = uniqueDebuff

  /**
   * Searches only the active set, so an id dropped by setActive returns null; on duplicate ids the
   * first one wins.
   */
  fun findByKey(key: String): AffixDef? = active.firstOrNull { it.id == key }

  fun setActive(items: List<AffixDef>) {
    active = items
    basicList = active.filter { !it.unique && !it.disadvantageous }
    debuff = active.filter { !it.unique && it.disadvantageous }
    uniqueOnlyList = active.filter { it.unique && !it.disadvantageous }
    uniqueDebuff = active.filter { it.unique && it.disadvantageous }
  }

  /**
   * An unknown key gets the range 0 to 0, so the created definition is valueless.
   */
  fun findOrCreate(key: String): AffixDef = findByKey(key) ?: createModifier(key, 0, 0)

  fun createModifier(key: String, min: Int, max: Int): AffixDef =
    AffixDef(key, isUniqueKey(key), isDebuffKey(key), min, max, valueless = min == 0 && max == 0)

  /**
   * For example, "d/unique/block_void" counts as both unique and a debuff, while "d/basic/speed"
   * counts only as a debuff.
   */
  private fun isUniqueKey(key: String): Boolean = key.startsWith("unique/") || key.startsWith("d/unique/")
  private fun isDebuffKey(key: String): Boolean = key.startsWith("d/")
}
