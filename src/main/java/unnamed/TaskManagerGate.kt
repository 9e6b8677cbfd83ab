package unnamed

import net.minecraft.util.ResourceLocation
import ru.nikitavov.starngelib.api.config.FlagGuard

object TaskManagerGate {

    // Result of the flag lookup, cached after the first query
    private var cachedEnabled: Boolean? = null

    /**
     * Unsynchronized, so concurrent first reads may each query FlagGuard; flag changes after
     * caching are never seen.
     */
    @JvmStatic
    val isTaskManagerEnabled: Boolean
        get() = cachedEnabled
            ?: FlagGuard.isEnabled(ResourceLocation("borealisexpansion", "task_manager")).also { cachedEnabled = it }
}
