/*
 * Holds three UUID-to-Long maps, two keeping insertion order; isEmpty is true only when all three
 * are empty.
 */
package unnamed

import java.util.LinkedHashMap
import java.util.UUID

internal class Entries {
    val pending = LinkedHashMap<UUID, Long>()
    val active = LinkedHashMap<UUID, Long>()
    val cache = HashMap<UUID, Long>()
    fun isEmpty(): Boolean = pending.isEmpty() && active.isEmpty() && cache.isEmpty()
}
