package unnamed

import java.util.UUID

/**
 * Predicate that accepts every UUID.
 */
internal object UuidAlwaysTrue : (UUID) -> Boolean {
    /**
     * The argument is ignored; every call returns true.
     */
    override fun invoke(uuid: UUID): Boolean = true
}
