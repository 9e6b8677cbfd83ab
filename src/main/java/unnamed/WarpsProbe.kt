package unnamed


private object WarpsProbe : () -> Boolean {

    override fun invoke(): Boolean = WarpsPresence.isAvailable()

}
