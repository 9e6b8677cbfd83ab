/*
 * Setter callback that writes the given text, null included, into the card's note.
 */
package unnamed

class MemberPickerNoteSetter(
    private val owner: TaskCard,
) : (String?) -> Unit {
    override fun invoke(text: String?) {
        owner.note = text
    }
}
