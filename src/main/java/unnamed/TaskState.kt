/*
 * Task states carry a one-byte code equal to their ordinal, so reordering the constants changes
 * the stored codes.
 */
package unnamed

enum class TaskState {
    NOT_STARTED,
    IN_PROGRESS,
    DONE,
    REJECTED;

    val isPending: Boolean
        get() = this == NOT_STARTED || this == IN_PROGRESS

    fun toCode(): Byte = this.ordinal.toByte()

    companion object {
        private val VALUES = values()

        @JvmStatic
        fun fromCode(b: Byte): TaskState {
            // Out-of-range bytes fall back to NOT_STARTED: 3 gives REJECTED, while 4 or -1 gives
            // NOT_STARTED.
            return if (b >= 0 && b < VALUES.size)
                VALUES[b.toInt()]
            else
                NOT_STARTED
        }
    }
}
