package unnamed

class BoREalisexpaNSIONClosure5(
    private val owner: TaskCard,
) : (String?) -> Unit {
    override fun invoke(text: String?) {
        owner.note = text
    }
}
