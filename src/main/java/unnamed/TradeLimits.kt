/*
 * Holds trade level bounds, item flag helpers and the status and state enums that travel as
 * single-byte codes. Each enum's code is its ordinal, and fromCode indexes a cached values()
 * array, so the declaration order of the constants fixes the encoding. isAllowed combines the
 * level bound with the flag helpers.
 */
package unnamed

object TradeLimits {
    const val NO_LIMIT = Long.MAX_VALUE
    const val MIN_LEVEL = 3
    const val MAX_LEVEL = 5

    /**
     * Inclusive: level 3 passes and level 2 does not.
     */
    fun meetsMinLevel(level: Int): Boolean = level >= MIN_LEVEL

    /**
     * When the values are equal, a is returned.
     */
    fun min(a: Int, b: Int): Int = if (b < a) b else a

    enum class CreateStatus {
        CREATED, REJECTED, AMBIGUOUS;

        /**
         * Code 0 is the first constant, so reordering or inserting constants shifts every later
         * code.
         */
        val code: Byte
            get() = ordinal.toByte()

        companion object {
            private val BY_ID: Array<CreateStatus> = values()
            // Unknown codes, including negative bytes, give null instead of throwing; for example,
            // fromCode(3) is null because only codes 0 to 2 exist.
            fun fromCode(code: Byte): CreateStatus? = BY_ID.getOrNull(code.toInt())
        }
    }

    enum class CancelStatus {
        CANCELLED, REJECTED;

        val code: Byte
            get() = ordinal.toByte()

        companion object {
            private val BY_ID: Array<CancelStatus> = values()
            fun fromCode(code: Byte): CancelStatus? = BY_ID.getOrNull(code.toInt())
        }
    }

    enum class CollectStatus {
        COLLECTED, REJECTED;

        val code: Byte
            get() = ordinal.toByte()

        companion object {
            private val BY_ID: Array<CollectStatus> = values()
            fun fromCode(code: Byte): CollectStatus? = BY_ID.getOrNull(code.toInt())
        }
    }

    enum class OrderState {
        PENDING_ACTIVATION, ACTIVE, CANCELLING, FILLED, CANCELLED, ORPHANED;

        val code: Byte
            get() = ordinal.toByte()

        /**
         * Every state except FILLED and CANCELLED counts as live, so ORPHANED orders still count
         * as live.
         */
        fun isLive(): Boolean = this == PENDING_ACTIVATION || this == ACTIVE || this == CANCELLING || this == ORPHANED

        fun isActive(): Boolean = this == ACTIVE

        companion object {
            private val BY_ID: Array<OrderState> = values()
            fun fromCode(code: Byte): OrderState? = BY_ID.getOrNull(code.toInt())
        }
    }

    enum class ChangeKind {
        CREATED, UPDATED, REMOVED;

        val code: Byte
            get() = ordinal.toByte()

        companion object {
            private val BY_ID: Array<ChangeKind> = values()
            fun fromCode(code: Byte): ChangeKind? = BY_ID.getOrNull(code.toInt())
        }
    }

    enum class ExecutionResult {
        FILLED, REQUOTE, REJECTED, ACCEPTED;

        val code: Byte
            get() = ordinal.toByte()

        companion object {
            private val BY_ID: Array<ExecutionResult> = values()
            fun fromCode(code: Byte): ExecutionResult? = BY_ID.getOrNull(code.toInt())
        }
    }

    object ItemFlags {
        const val FLAG_TRADEABLE: Int = 1
        const val FLAG_STACKABLE: Int = 2
        const val FLAG_LOCKED: Int = 4

        /**
         * The infix and binds tighter than !=, so this tests (flags and flag) != 0; for example,
         * flags 5 with FLAG_STACKABLE gives false.
         */
        fun hasFlag(flags: Int, flag: Int): Boolean = flags and flag != 0

        // Clears the stackable flag unless enabled; never sets it.
        fun withFlag(flags: Int, enabled: Boolean): Int =
            if (enabled) flags else flags and FLAG_STACKABLE.inv()

        /**
         * Kind 2 yields 5 (bits 1 and 4); every other kind yields 3 (bits 1 and 2).
         */
        fun maskFor(kind: Int): Int = if (kind == 2) 0b101 else 0b011
    }
    /**
     * All three checks must pass. For kind 1, the level must be at least 3 and bit 1 of itemFlags
     * must be set; for kind 2, the level must be at least 5 and bit 2 must be set.
     */
    fun isAllowed(playerLevel: Int, itemFlags: Int, kind: Int): Boolean {
        return meetsMinLevel(playerLevel)
            && playerLevel >= ItemFlags.maskFor(kind)
            && ItemFlags.hasFlag(itemFlags, kind)
    }

    enum class Category
}
