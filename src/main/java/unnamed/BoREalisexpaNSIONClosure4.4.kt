package unnamed

class BoREalisexpaNSIONClosure4(
    private val owner: TaskEditorScreen,
) : () -> String? {
    override fun invoke(): String? = owner.getFilterText()
}
