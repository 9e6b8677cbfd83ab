package su.selleria.borealisexpansion.market.mega

import gg.borealis.megaserver.api.market.MarketHello
import unnamed.Ready

/** Judges the mega server's market hello: the verdict to install the mega market, or why not. */
object MegaHandshake {
    fun ready(protocolVersion: Int, hello: MarketHello?): Ready? {
        if (hello == null || hello.protocolVersion != protocolVersion) return null
        val endpoint = hello.marketEndpoint ?: return null
        return Ready(
            hello.capabilities, hello.isMoneyAvailable, hello.isMovesBorealics, endpoint,
            hello.chipSaleCommissionPercent, hello.chipPmListingFee,
        )
    }

    fun refusal(protocolVersion: Int, hello: MarketHello?): String = when {
        hello == null -> "the megaserver market service gave no hello"
        hello.protocolVersion != protocolVersion ->
            "the megaserver market speaks protocol ${hello.protocolVersion}, this server speaks $protocolVersion"
        hello.marketEndpoint == null -> "the megaserver market named no market endpoint"
        else -> "the megaserver market is ready"
    }
}
