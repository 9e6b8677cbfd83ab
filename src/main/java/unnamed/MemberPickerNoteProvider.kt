/*
 * Getter callback that returns the owning card's current note, possibly null.
 */
package unnamed

class MemberPickerNoteProvider(
    private val owner: TaskCard,
) : () -> String? {
    override fun invoke(): String? = owner.note
}
