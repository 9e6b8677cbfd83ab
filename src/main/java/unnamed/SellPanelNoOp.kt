package unnamed

import kotlin.Unit

internal object BorEALiSeXpaNsioNClosure12 : () -> Unit {
    override fun invoke() {
    }
}
