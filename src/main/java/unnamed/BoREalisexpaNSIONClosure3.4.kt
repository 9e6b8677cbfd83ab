package unnamed

class BoREalisexpaNSIONClosure3(
    private val owner: TaskCard,
) : () -> TaskState {
    override fun invoke(): TaskState = owner.status
}
