/*
 * Reports whether task-manager notifications are enabled. FlagGuard is asked only until an answer
 * is cached, and that first answer then serves every later call because nothing resets it.
 */
package unnamed

import net.minecraft.util.ResourceLocation
import ru.nikitavov.starngelib.api.config.FlagGuard

object NotificationFlags {

    private var cached: Boolean? = null

    @JvmStatic
    fun isNotificationsEnabled(): Boolean =
        cached ?: FlagGuard.isEnabled(
            ResourceLocation("borealisexpansion", "task_manager_notifications")
        ).also { cached = it }
}
