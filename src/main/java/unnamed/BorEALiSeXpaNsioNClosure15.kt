package unnamed

import kotlin.Unit

internal object BorEALiSeXpaNsioNClosure15 : () -> Unit {
    override fun invoke() {
    }
}
