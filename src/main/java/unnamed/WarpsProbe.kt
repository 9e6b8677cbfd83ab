package unnamed

import su.selleria.borealisexpansion.shops.WarpsPresence

private object WarpsProbe : () -> Boolean {

    override fun invoke(): Boolean = WarpsPresence.probe()

}
