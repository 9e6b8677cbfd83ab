package unnamed

import kotlin.Unit

internal object BorEALiSeXpaNsioNClosure3 : () -> Unit {
    override fun invoke() {
    }
}
