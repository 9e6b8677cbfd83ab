package unnamed

object ModifierRegistry {
  private val allList: List<Modifier> = listOf(
    // 基本（整数）
    Modifier("basic/speed", false, false, 8, 15),
    Modifier("basic/xp", false, false, 1, 8),
    Modifier("basic/fortune", false, false, 1, 8),
    Modifier("basic/heat_recovery", false, false, 250, 350),
    Modifier("basic/max_heat", false, false, 5000, 7000),
    Modifier("basic/heat_per_block", false, false, -7, -5),
    Modifier("basic/lucky_chest", false, false, 10, 30),
    Modifier("basic/coins", false, false, 1, 10),

    // デバフ（整数）
    Modifier("d/basic/speed", false, true, -18, -10),
    Modifier("d/basic/broken_card", false, true, 600, 800),

    // Unique（整数）
    Modifier("unique/speed", true, false, 35, 50),
    Modifier("unique/fortune", true, false, 15, 25),

    // Unique（整数・論理兼用）
    Modifier("unique/no_heat", true, false, 0, 0, isBool = true),
    Modifier("unique/silk_touch", true, false, 0, 0, isBool = true),
    Modifier("unique/ae_link", true, false, 0, 0, isBool = true),

    // Uniqueデバフ
    Modifier("d/unique/block_void", true, true, 800, 1200),
    Modifier("d/unique/remove_drop", true, true, 0, 0, isBool = true)
  )

  private var active: List<Modifier> = allList
  private var basicList: List<Modifier> = allList.filter { !it.isUnique && !it.isDisadvantageous }
  private var debuff: List<Modifier> = allList.filter { !it.isUnique && it.isDisadvantageous }
  private var uniqueOnlyList: List<Modifier> = allList.filter { it.isUnique && !it.isDisadvantageous }
  private var uniqueDebuff: List<Modifier> = allList.filter { it.isUnique && it.isDisadvantageous }

  val all: List<Modifier> get() = allList
  val activeItems: List<Modifier> get() = active

  fun getBasic(): List<Modifier> = basicList
  fun getDebuff(): List<Modifier> = debuff

  fun getUniqueOnly(): List<Modifier> = uniqueOnlyList
  fun getUniqueDebuff(): List<Modifier> = uniqueDebuff

  fun findByKey(key: String): Modifier? = active.firstOrNull { it.id == key }

  fun setActive(items: List<Modifier>) {
    active = items
    basicList = active.filter { !it.isUnique && !it.isDisadvantageous }
    debuff = active.filter { !it.isUnique && it.isDisadvantageous }
    uniqueOnlyList = active.filter { it.isUnique && !it.isDisadvantageous }
    uniqueDebuff = active.filter { it.isUnique && it.isDisadvantageous }
  }

  fun findOrCreate(key: String): Modifier = findByKey(key) ?: createModifier(key, 0, 0)

  fun createModifier(key: String, min: Int, max: Int): Modifier =
    Modifier(key, isUniqueKey(key), isDebuffKey(key), min, max, isBool = min == 0 && max == 0)

  private fun isUniqueKey(key: String): Boolean = key.startsWith("unique/") || key.startsWith("d/unique/")
  private fun isDebuffKey(key: String): Boolean = key.startsWith("d/")
}
