package unnamed

/** A counted amount of the item [itemId], whether money moves on this server, and whether the player is to be told. */
class CountResult(
    val itemId: Long,
    val count: Long,
    val moneyAvailable: Boolean,
    val notify: Boolean,
)
