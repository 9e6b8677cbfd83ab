package unnamed

class BoREalisexpaNSIONClosure8(
    private val textInput: TextInputBox,
) : () -> Unit {
    override fun invoke() = textInput.blur()
}
