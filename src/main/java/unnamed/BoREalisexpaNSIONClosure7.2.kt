package unnamed

class BoREalisexpaNSIONClosure7(
    private val owner: TaskCard,
) : () -> String? {
    override fun invoke(): String? = owner.note
}
