/*
 * Asks FlagGuard once for the borealisexpansion better_trading flag and reuses that answer on
 * every later call.
 */
package unnamed

import net.minecraft.util.ResourceLocation
import ru.nikitavov.starngelib.api.config.FlagGuard

object BetterTradingFlag {

    private var cached: Boolean? = null

    @JvmStatic
    fun isEnabled(): Boolean =
        cached ?: FlagGuard.isEnabled(ResourceLocation("borealisexpansion", "better_trading"))
            .also { cached = it }
}
