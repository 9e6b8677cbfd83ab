package unnamed

object TaskHolderPolicy {

    // True when q implies p.
    fun implies(p: Boolean, q: Boolean) = p || !q

    fun isAllowed(): Boolean = implies(PrimaryTaskHolder.instance.isReady(), CapabilityProvider.instance.hasCapabilities())

    fun selectTaskHolder(): TaskHolder = if (PrimaryTaskHolder.instance.isReady()) PrimaryTaskHolder.instance else ChipMarket()

}
