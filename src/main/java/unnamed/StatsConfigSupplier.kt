package unnamed

import com.google.common.base.Supplier
import su.selleria.borealisexpansion.system.stat.base.config.StatsJsonConfig

/** Supplies a fresh default [StatsJsonConfig]. */
object StatsConfigSupplier : Supplier<StatsJsonConfig> {
    override fun get(): StatsJsonConfig = StatsJsonConfig()
}
