/*
 * Callback that blurs the wrapped text input box each time it runs.
 */
package unnamed

class TitleInputBlur(
    private val textInput: TextInputBox,
) : () -> Unit {
    override fun invoke() = textInput.blur()
}
