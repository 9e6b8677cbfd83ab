package unnamed

/**
 * What to do with a buffered market delivery: deliver its entries, skip it, or reject it with a reason.
 */
sealed class Decision
{
    /**
     * Delivers [entries] under [sequence], with any serialized [chips] alongside.
     */
    public class Deliver @JvmOverloads constructor(public val sequence: Long, public val entries: List<ItemSlot>, public val chips: List<ByteArray> = emptyList()) : Decision()

    // Skip carries no data, so one shared instance serves every skip.
    object Skip : Decision()

    // why holds the rejection reason.
    public class Reject(public val why: String) : Decision()
}
