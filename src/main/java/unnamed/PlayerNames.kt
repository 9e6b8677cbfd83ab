package unnamed

import kotlin.random.Random

/**
 * Fixed pool of display names for simulated market players.
 */
object PlayerNames {
    /**
     * There are twelve names and nameAt wraps by this size. nameAt(12) and nameAt(-12) both give
     * FrostyOwl, and nameAt(-1) gives PolarPixel.
     */
    val names: List<String> = listOf(
        "FrostyOwl", "Stormcrest", "IceLantern", "CopperGear", "DeepBore_",
        "Voidwalker", "SnowyPine", "QuarryMole", "BorealBeam", "Tundra_Fox",
        "GlacierGuy", "PolarPixel",
    )

    /** Name at [index], wrapping around the pool (negative indices included). */
    fun nameAt(index: Int): String = names[Math.floorMod(index, names.size)]

    /** A uniformly random name from the pool. */
    fun randomName(random: Random = Random.Default): String =
        names[random.nextInt(names.size)]
}
