/*
 * Getter callback that returns the owning card's note, which may be null.
 */
package unnamed

class AssigneePickerNoteProvider(
    private val owner: TaskCard,
) : () -> String? {
    override fun invoke(): String? = owner.note
}
