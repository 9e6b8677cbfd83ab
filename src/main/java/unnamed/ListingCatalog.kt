package unnamed

import kotlin.math.max
import kotlin.random.Random
import net.minecraft.init.Blocks
import net.minecraft.init.Items
import net.minecraft.item.ItemStack

internal object ListingCatalog {

    private class Trade(
        val offeredStack: ItemStack,
        val offeredCount: Long,
        val requestedStack: ItemStack,
        val requestedCount: Long,
    )

    private const val seed = 20260814L

    private val bandSizes = intArrayOf(0, 250, 500, 985, 120, 750, 380)

    fun buildListings(): List<ListingQuota> {
        val trades = listOf(
            Trade(ItemStack(Items.field_151042_j), 4_000_000, ItemStack(Blocks.field_150366_p), 1_000_000),
            Trade(ItemStack(Items.field_151042_j), 1_200_000, ItemStack(Blocks.field_150366_p), 300_000),
            Trade(ItemStack(Items.field_151042_j), 3_990_000, ItemStack(Blocks.field_150366_p), 1_000_000),
            Trade(ItemStack(Items.field_151042_j), 4_010_000, ItemStack(Blocks.field_150366_p), 1_000_000),
            Trade(ItemStack(Items.field_151042_j), 3_500_000, ItemStack(Blocks.field_150366_p), 1_000_000),
            Trade(ItemStack(Items.field_151042_j), 6_000_000, ItemStack(Blocks.field_150366_p), 2_000_000),

            Trade(ItemStack(Blocks.field_150347_e), 72_501, ItemStack(Items.field_151156_bN), 1),
            Trade(ItemStack(Items.field_151156_bN), 895, ItemStack(Blocks.field_150347_e), 10_000_000),
            Trade(ItemStack(Items.field_151045_i), 89, ItemStack(Blocks.field_150347_e), 1_000_000),

            Trade(ItemStack(Items.field_151043_k), 2_400_000, ItemStack(Blocks.field_150352_o), 800_000),
            Trade(ItemStack(Items.field_151043_k), 1_500_000, ItemStack(Blocks.field_150352_o), 500_000),
            Trade(ItemStack(Items.field_151043_k), 2_800_000, ItemStack(Blocks.field_150352_o), 1_000_000),
            Trade(ItemStack(Items.field_151137_ax), 5_120_000, ItemStack(Blocks.field_150450_ax), 1_280_000),
            Trade(ItemStack(Items.field_151044_h), 3_600_000, ItemStack(Blocks.field_150365_q), 900_000),
            Trade(ItemStack(Items.field_151128_bU), 1_150_000, ItemStack(Blocks.field_150449_bY), 250_000),
            Trade(ItemStack(Items.field_151100_aR, 1, 4), 960_000, ItemStack(Blocks.field_150369_x), 120_000),
            Trade(ItemStack(Items.field_151114_aO), 480_000, ItemStack(Blocks.field_150426_aN), 120_000),

            Trade(ItemStack(Items.field_151074_bl), 7_200_000, ItemStack(Items.field_151043_k), 800_000),
            Trade(ItemStack(Items.field_191525_da), 8_100_000, ItemStack(Items.field_151042_j), 900_000),
            Trade(ItemStack(Items.field_151119_aD), 800_000, ItemStack(Blocks.field_150435_aG), 200_000),
            Trade(ItemStack(Items.field_151118_aC), 640_000, ItemStack(Items.field_151119_aD), 640_000),

            Trade(ItemStack(Items.field_151123_aH), 300_000, ItemStack(Blocks.field_180399_cE), 33_333),
            Trade(ItemStack(Items.field_151045_i), 12_500, ItemStack(Items.field_151166_bC), 25_000),
            Trade(ItemStack(Items.field_151166_bC), 60_000, ItemStack(Items.field_151045_i), 20_000),
            Trade(ItemStack(Blocks.field_150343_Z), 96_000, ItemStack(Items.field_151045_i), 4_800),

            Trade(ItemStack(Items.field_151079_bi), 60_000, ItemStack(Items.field_151061_bv), 30_000),
            Trade(ItemStack(Items.field_151072_bj), 45_000, ItemStack(Items.field_151065_br), 90_000),
            Trade(ItemStack(Items.field_151064_bs), 24_000, ItemStack(Items.field_151065_br), 48_000),

            Trade(ItemStack(Blocks.field_150354_m), 8_000_000, ItemStack(Blocks.field_150351_n), 8_000_000),
            Trade(ItemStack(Blocks.field_150351_n), 2_500_000, ItemStack(Items.field_151145_ak), 1_000_000),
            Trade(ItemStack(Blocks.field_150348_b), 12_000_000, ItemStack(Blocks.field_150347_e), 12_000_000),
            Trade(ItemStack(Blocks.field_150424_aL), 5_000_000, ItemStack(Items.field_151128_bU), 12_500),
            Trade(ItemStack(Blocks.field_150377_bs), 1_200_000, ItemStack(Items.field_151079_bi), 600),
            Trade(ItemStack(Items.field_151130_bT), 400_000, ItemStack(Blocks.field_150424_aL), 400_000),
            Trade(ItemStack(Items.field_151126_ay), 2_000_000, ItemStack(Blocks.field_150432_aD), 250_000),
            Trade(ItemStack(Blocks.field_150364_r), 640_000, ItemStack(Blocks.field_150345_g), 1_280_000),
            Trade(ItemStack(Items.field_151121_aF), 900_000, ItemStack(Items.field_151120_aE), 300_000),
            Trade(ItemStack(Items.field_151121_aF), 400_000, ItemStack(Items.field_151120_aE), 150_000),
            Trade(ItemStack(Items.field_151122_aG), 75_000, ItemStack(Items.field_151121_aF), 225_000),
            Trade(ItemStack(Items.field_151102_aT), 1_800_000, ItemStack(Items.field_151120_aE), 1_800_000),

            Trade(ItemStack(Items.field_151015_O), 1_500_000, ItemStack(Items.field_151014_N), 4_500_000),
            Trade(ItemStack(Items.field_151007_F), 1_200_000, ItemStack(Blocks.field_150325_L), 400_000),
            Trade(ItemStack(Items.field_151116_aA), 250_000, ItemStack(Items.field_151082_bd), 750_000),

            Trade(ItemStack(Items.field_151078_bh), 3_000_000, ItemStack(Items.field_151116_aA), 100_000),
            Trade(ItemStack(Items.field_151103_aS), 480_000, ItemStack(Items.field_151100_aR, 1, 15), 1_440_000),
            Trade(ItemStack(Items.field_151016_H), 210_000, ItemStack(Blocks.field_150335_W), 70_000),
            Trade(ItemStack(Items.field_151110_aK), 90_000, ItemStack(Items.field_151008_G), 270_000),
            Trade(ItemStack(Items.field_151034_e), 45_000, ItemStack(Items.field_151043_k), 5_625),
            Trade(ItemStack(Items.field_179562_cC), 150_000, ItemStack(Items.field_179563_cD), 75_000),
        )

        val random = Random(seed)
        return trades.mapIndexed { index, trade ->
            val quota = ListingQuota(
                id = index,
                offered = priceOf(trade.offeredStack),
                offeredCount = trade.offeredCount,
                demanded = priceOf(trade.requestedStack),
                demandedCount = trade.requestedCount,
                currentStepsEarned = index.toLong(),
            )
            drawDown(
                quota = quota,
                bandPoints = bandSizes[index % bandSizes.size],
                draws = 1 + random.nextInt(3),
            )
            quota
        }
    }

    private fun priceOf(stack: ItemStack): ItemKey2 {
        return ItemStackCodec.toKey(stack) ?: ItemKey2("minecraft:air")
    }

    /**
     * Consumes up to `draws` slices of `bandPoints` per mille of the quota's level. Stops as soon as a slice
     * resolves to no steps or would leave fewer remaining steps than the quota's base value resolves to.
     */
    private fun drawDown(quota: ListingQuota, bandPoints: Int, draws: Int) {
        if (bandPoints <= 0 || draws <= 0) return
        val cap = QuotaMath.valueOrZero(quota)
        val totalDiscountSteps = QuotaMath.resolve(quota, cap).steps
        val unit = quota.level * bandPoints / (1_000L * draws)
        repeat(draws) {
            val sellable = QuotaMath.resolve(quota, max(unit, cap))
            if (sellable.steps <= 0 || quota.remaining - sellable.steps < totalDiscountSteps) return
            quota.consume(sellable.steps)
        }
    }

    /**
     * Synthetic purchase records built from the seeded listings, each with the steps and percentage
     * resolved for its quota.
     */
    fun buildEntries(): List<ListingEntry> {
        val random = Random(seed + 1)
        val listings = buildListings()
        val now = System.currentTimeMillis()
        return List(30) { index ->
            val quota = listings[(index * 7 + 3) % listings.size]
            // Spend is 3 to 62 percent of the quota's level, but never below its base value.
            val earned = max(
                QuotaMath.valueOrZero(quota),
                quota.level * (3L + random.nextInt(60)) / 100L,
            )
            val discount = QuotaMath.resolve(quota, earned)
            ListingEntry(
                offeredCount = quota.offeredCount,
                stepsEarned = discount.steps,
                demandedCount = quota.demandedCount,
                percentOff = discount.percentOff,
                soldAt = now - (index.toLong() * index * 3L + index * 17L + 2L) * 60_000L,
            )
        }
    }
}
