package unnamed

class BoREalisexpaNSIONClosure4(
    private val owner: TaskCard,
) : () -> String? {
    override fun invoke(): String? = owner.note
}
