package su.selleria.borealisexpansion.market.money

import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

object MoneyJournal {
    @JvmField
    val TIMESTAMP: DateTimeFormatter = DateTimeFormatter.ISO_INSTANT.withZone(ZoneOffset.UTC)
}
