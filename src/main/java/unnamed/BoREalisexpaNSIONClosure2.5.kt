package unnamed

class BoREalisexpaNSIONClosure2(
    private val owner: TaskEditorScreen,
    private val listener: EditorListener,
) : () -> Unit {
    override fun invoke() {
        TaskSubmitter.submit(owner.getData().toRecord())
        listener.onDragEnd()
    }
}
