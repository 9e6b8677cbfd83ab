package unnamed

import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Snapshot of one player's Halloween event state, computed once from the event [data], the
 * player's [entry] and the given time.
 */
class HalloweenEventState(
    val data: HalloweenState,
    val entry: SlotEntry,
    val currentMillis: Long,
    /** Replaces the entry's own energy when it is higher. */
    maxEnergy: Int? = null,
    /** The viewer's name; leaderboard rows with this name (ignoring case) are marked as their own. */
    ownerName: String? = null,
    /** Defaults to [currentMillis]. */
    val timeMillis: Long = currentMillis,
) {

    /** The entry's energy, raised to [maxEnergy] when that is higher. */
    val energyCost: Int = maxOf(entry.quad.left, maxEnergy ?: Int.MIN_VALUE)

    /** Energy denominator: the configured limit, else [DEFAULT_ENERGY_LIMIT]. */
    val energyLimit: Int = data.config.energyLimit.takeIf { it > 0 } ?: DEFAULT_ENERGY_LIMIT

    /** The entry's base limit shifted by how far [energyCost] exceeds the entry's own energy. */
    val energyLeft: Int = entry.quad.right +
        (energyCost - entry.quad.left)

    /** [0,1] fill of the energy bar: [energyCost] over [energyLimit]. */
    val progress: Float = Calculator.progress(energyCost, energyLimit)

    /** [energyCost] as text. */
    val rankText: String = energyCost.toString()

    /** Attack panel rows with their status. */
    val attacks: List<AttackEntry> = data.attacks.map { AttackEntry(it, statusOf(it)) }

    /** Top scoreboard; a row's rank is one more than the number of rows with more damage. */
    val ranks: List<RankEntry> = data.effects.map {
        // Rows with equal damage share a rank. Damages 100, 80, 80, 50 rank 1, 2, 2, 4.
        RankEntry(Calculator.countAbove(data.effects, it.value.toLong()), it.name, it.value, Calculator.sameName(it.name, ownerName))
    }

    /** Countdown to the start while armed, a marker for the other phases, null while active. */
    val remainingTime: Remaining? = Calculator.remaining(data, currentMillis)

    /**
     * Projected borealics bank from the viewer's damage. Null when the bank cost is not positive.
     */
    val bankReward: Result? = data.bankCost.takeIf { it > 0 }?.let {
        Calculator.estimate(
            entry.extraTimestamp, it, data.range,
            data.config.timeFactor, data.totalDamage
        )
    }

    /**
     * Rank line for the Top backdrop: your rank, or a "not ranked" line when there is none.
     */
    val rewardLine: Line = if (entry.extra != null) Line("gui.borealisexpansion.halloween.top.yourRank", listOf(entry.extra))
                           else Line("gui.borealisexpansion.halloween.top.notRanked", emptyList())

    /**
     * The entry's points, clamped to [0, maxPoints] when a positive cap is set, else only kept
     * from going negative.
     */
    val points: Int = if (data.maxPoints > 0) entry.level.coerceIn(0, data.maxPoints)
                      else maxOf(0, entry.level)

    /** [HalloweenState.cosmeticCost] for every point beyond the first. */
    val remainingPoints: Int = if (points <= 1) 0 else data.cosmeticCost * (points - 1)

    /**
     * The lowest positive reward threshold (bank, cosmetic1/2/3) above the viewer's damage, with
     * the damage still missing; null once all of them are passed.
     */
    val topReward: NextReward? = listOf(
        RewardType.BANK to data.bankCost, RewardType.COSMETIC1 to data.cosmetic1,
        RewardType.COSMETIC2 to data.cosmetic2, RewardType.COSMETIC3 to data.config.cosmeticCost,
    ).filter { it.second > 0 }
        .sortedBy { it.second }
        .firstOrNull { entry.extraTimestamp < it.second }
        ?.let { NextReward(it.first, it.second, it.second.toLong() - entry.extraTimestamp) }

    /**
     * The checks run in this order, so an attack that is both used today and too costly reports
     * USED_TODAY.
     */
    private fun statusOf(n: HalloweenState.Attack): Status = when {
        data.type != HalloweenMode.ACTIVE -> Status.INACTIVE
        n.friendlyFire && entry.enabled -> Status.USED_TODAY
        // The comparison is strict, so an attack whose cost equals energyCost stays usable.
        n.energy > energyCost -> Status.NO_ENERGY
        else -> Status.NONE
    }

    /** Help text lines; the event dates are shown in [zone]. */
    fun getHelp(zone: ZoneId): List<Line> {
        val lines = mutableListOf(Line("gui.borealisexpansion.halloween.help.title", emptyList()))
        // A value of -1 marks an unset time, and the dates line is then skipped. Subtracting 1 ms
        // means an end at exactly midnight shows the day before.
        if (data.time != -1L && data.endTime != -1L) lines += Line(
            "gui.borealisexpansion.halloween.help.dates", listOf(Calculator.formatDate(data.time, zone), Calculator.formatDate(data.endTime - 1, zone)))
        lines += Line("gui.borealisexpansion.halloween.help.goal", emptyList())
        val max = data.limits
        lines += Line("gui.borealisexpansion.halloween.help.energy", listOf(max.maxTargets, max.maxCount, max.maxRange))
        lines += Line("gui.borealisexpansion.halloween.help.storage", listOf(data.config.energyLimit, data.storage))
        // This is shown under the same positive bank cost condition as bankReward.
        if (data.bankCost > 0) lines += Line("gui.borealisexpansion.halloween.help.bank",
            listOf(NumberFormatter.format(data.range), NumberFormatter.format(data.bankCost), data.config.timeFactor))
        // Rung 3 reads config.cosmeticCost, the same source topReward uses for COSMETIC3.
        cosmeticPairs().forEach { (badge, c) -> lines += Line(
            "gui.borealisexpansion.halloween.help.cosmetic", listOf(Line(HalloweenTexts.getRewardName(badge), emptyList()), NumberFormatter.format(c))) }
        return lines
    }

    /** The cosmetic rungs with a non-zero award, ready to render with [StatusText.keyOf]. */
    private fun cosmeticPairs(): List<Pair<Int, Int>> = listOf(1 to data.cosmetic1, 2 to data.cosmetic2, 3 to data.config.cosmeticCost).filter { it.second > 0 }

    /** A translation key and its arguments. */
    data class Line(val key: String, val args: List<Any> = emptyList())

    /** One leaderboard row. */
    class RankEntry(val rank: Int, val name: String, val damage: Int, val own: Boolean)

    /** One attack with its current status. */
    class AttackEntry(val attack: HalloweenState.Attack, val status: Status) {
        val isNone: Boolean
            get() = status == Status.NONE
    }

    /** The next reward to reach: its type, its damage threshold and the damage still missing. */
    class NextReward(val reward: RewardType, val points: Int, val remainingPoints: Long)

    enum class RewardType {
        BANK,
        COSMETIC1,
        COSMETIC2,
        COSMETIC3
    }

    /** Displays of the remaining time, depending on the event phase. */
    sealed class Remaining {
        object Ended : Remaining()
        object Off : Remaining()
        /** Armed, but without a start time. */
        object Enabled : Remaining()
        /** Time left until the start. */
        class Clock(val days: Long, val hours: Long, val minutes: Long, val seconds: Long) : Remaining() {
            /** Hours, minutes and seconds as `HH:MM:SS`; the days are not included. */
            fun formatHms() = "%02d:%02d:%02d".format(hours, minutes, seconds)
        }
    }

    /** Energy recharge state. */
    sealed class Recharge {
        /** [points] arrive after [remainingMillis]. */
        data class Countdown(val points: Int, val remainingMillis: Long) : Recharge() {
            /** Remaining time as `MM:SS`, seconds rounded up. */
            fun formatClock(): String {
                // Rounding up means any time still left shows at least 00:01. Minutes are not
                // capped at 59.
                val secs = (remainingMillis + 999) / 1000
                // Locale.ROOT keeps the digits independent of the default locale.
                return "%02d:%02d".format(Locale.ROOT, secs / 60, secs % 60)
            }
        }
        object Ready : Recharge()
    }

    /** Why an attack can't be used, if at all. */
    enum class Status(val code: String?) {
        /** Usable. */
        NONE(null),
        /** The event isn't in the active phase. */
        INACTIVE("EVENT_NOT_ACTIVE"),
        /** Once-a-day and already used today. */
        USED_TODAY("TOP_ATTACK_USED"),
        /** Costs more than the energy available. */
        NO_ENERGY("NOT_ENOUGH_ENERGY"),
    }

    sealed class Result {
        data class Estimate(val borealics: Long) : Result()

        /** The bank cost isn't reached yet; [damage] is what is still missing. */
        data class Missing(val damage: Long) : Result()
    }

    companion object Calculator {
        /**
         * This is used when the configured limit is not positive, and as the default for progress.
         */
        const val DEFAULT_ENERGY_LIMIT = 300

        /**
         * The pattern has no year. Locale.ROOT keeps the output independent of the default locale.
         */
        private val DATE_FORMATTER = DateTimeFormatter.ofPattern("dd.MM", Locale.ROOT)

        /**
         * Projected borealics bank: the [timeFactor] % cut of [range], limited to the player's
         * share of [range] by [damage] over the larger of [totalDamage] and [damage].
         * [Result.Missing] with the shortfall while [damage] is below [bankCost].
         */
        fun estimate(damage: Long, bankCost: Int, range: Int, timeFactor: Int, totalDamage: Long): Result {
            // While the bank cost is not reached, the missing damage is returned instead of an
            // estimate.
            if (damage < bankCost) return Result.Missing(bankCost - damage)
            // timeFactor is a percentage, and the integer division truncates.
            val flat = range.toLong() * timeFactor / 100
            val scene = maxOf(totalDamage, damage)
            // Dividing by the larger of totalDamage and damage keeps the share at most range, and
            // the scene <= 0 check avoids dividing by zero. Example: damage 50, range 1000,
            // timeFactor 20, totalDamage 200 gives flat 200 and gross 250, so the result is 200.
            val gross = if (scene <= 0L) flat else damage * range / scene
            return Result.Estimate(minOf(flat, gross))
        }

        fun formatDate(millis: Long, zone: ZoneId): String = DATE_FORMATTER.format(Instant.ofEpochMilli(millis).atZone(zone))

        /** Energy regained from [idleMillis] + [elapsedMillis] in whole intervals; [Recharge.Ready] once the cap is reached. */
        fun recharge(idleMillis: Long, elapsedMillis: Long, limits: HalloweenState.Limits): Recharge {
            val step = limits.maxCount * 60_000L
            // Negative durations count as zero.
            val raw = maxOf(0L, idleMillis) + maxOf(0L, elapsedMillis)
            // The regained energy is capped at maxRange. Example: maxCount 5 makes step 300,000
            // ms, and raw 700,000 gives 2 intervals times maxTargets 3, so 6 regained.
            val regained = minOf(limits.maxRange.toLong(), raw / step * limits.maxTargets)
            // Reaching the cap ends the countdown.
            if (regained >= limits.maxRange) return Recharge.Ready
            // Close to the cap, the next step brings only what is left. With maxRange 10 and 6
            // regained, that is min(3, 4) = 3.
            val points = minOf(limits.maxTargets.toLong(), limits.maxRange - regained).toInt()
            // This is the time to the next whole interval. For the example above it is 300,000 -
            // 100,000 = 200,000 ms.
            return Recharge.Countdown(points, step - raw % step)
        }

        /** Rank for [damage]: one more than the number of rows with more damage. */
        fun countAbove(list: List<HalloweenState.Effect>, damage: Long): Int = 1 + list.count { it.value > damage }

        /**
         * A null owner never matches any row.
         */
        fun sameName(player: String, owner: String?): Boolean = owner != null && player.equals(owner, ignoreCase = true)

        /** [energy] over [limit], clamped to [0, 1]. */
        fun progress(energy: Int, limit: Int = DEFAULT_ENERGY_LIMIT): Float = (energy.toFloat() / limit).coerceIn(0f, 1f)

        /** The [Remaining] display for the phase of [data] at [currentMillis]; null while active. */
        fun remaining(data: HalloweenState, currentMillis: Long): Remaining? = when (data.type) {
            HalloweenMode.OFF -> Remaining.Off
            HalloweenMode.ACTIVE -> null
            HalloweenMode.ENDED -> Remaining.Ended
            // Once the start time has passed, formatHms clamps the clock to zero.
            HalloweenMode.ARMED -> if (data.time == -1L) Remaining.Enabled else formatHms(data.time - currentMillis)
        }

        /** [millis] split into days, hours, minutes and seconds, rounded down; negative counts as zero. */
        fun formatHms(millis: Long): Remaining.Clock {
            // Integer division drops the leftover milliseconds, so 59,999 ms shows 59 s.
            val total = maxOf(0L, millis) / 1_000L
            // Example: 90,061,000 ms is 90,061 s, which splits into 1 day, 1 h, 1 min and 1 s.
            return Remaining.Clock(total / 86_400L, total % 86_400L / 3_600L, total % 3_600L / 60L, total % 60L)
        }
    }
}
