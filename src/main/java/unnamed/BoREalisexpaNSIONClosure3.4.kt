package unnamed

class BoREalisexpaNSIONClosure3(
    private val owner: TaskEditorScreen,
) : () -> TaskStatus {
    override fun invoke(): TaskStatus = owner.getStatus()
}
