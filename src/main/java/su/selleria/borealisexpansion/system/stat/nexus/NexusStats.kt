package su.selleria.borealisexpansion.system.stat.nexus

import unnamed.StatRegistry

object NexusStats {
    val source: NexusStatHolder = NexusStatHolder()
    val registry: StatRegistry<NexusStatType, NexusUpgrade> =
        StatRegistry.create("borealisexpansion", source, "anima_nexus")!!
}
