package unnamed

// Monotonic clock reading in milliseconds.
internal object CurrentTimeMillisSupplier : () -> Long {
    /**
     * Only differences are meaningful, not epoch time; 2_500_000 ns becomes 2 ms.
     */
    override fun invoke(): Long = System.nanoTime() / 1_000_000L
}
