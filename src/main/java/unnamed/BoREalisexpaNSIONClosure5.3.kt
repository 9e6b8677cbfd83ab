package unnamed

class BoREalisexpaNSIONClosure5(
    private val owner: TaskEditorScreen,
) : (String?) -> Unit {
    override fun invoke(text: String?) {
        owner.applyFilter(text)
    }
}
