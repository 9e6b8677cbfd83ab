package unnamed

class BoREalisexpaNSIONClosure7(
    private val owner: TaskEditorScreen,
) : () -> String? {
    override fun invoke(): String? = owner.getFilterText()
}
