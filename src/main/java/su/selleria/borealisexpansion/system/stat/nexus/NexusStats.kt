/*
 * Creates one shared stat holder and an upgrade factory over it; startup fails if `create` returns
 * null.
 */
package su.selleria.borealisexpansion.system.stat.nexus

import unnamed.UpgradeFactory

object NexusStats {
    val source: NexusStatHolder = NexusStatHolder()
    val registry: UpgradeFactory<NexusStatType, NexusUpgrade> =
        UpgradeFactory.create("borealisexpansion", source, "anima_nexus")!!
}
