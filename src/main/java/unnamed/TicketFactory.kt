package unnamed

/**
 * Supplier that builds a new Ticket.Builder for Category.GENERIC on each call.
 */
private object TicketFactory : () -> Ticket {
    override fun invoke() = Ticket.Builder(Category.GENERIC)
}
