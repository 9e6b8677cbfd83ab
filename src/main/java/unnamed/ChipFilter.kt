/*
 * Accepts any listing while filter is null; otherwise accepts only listings without that filter's
 * line.
 */
package unnamed

class ChipFilter {

    var filter: AffixDef? = null

    fun accepts(target: ChipListing): Boolean {
        val f = filter ?: return true
        return !target.hasLine(f.id)
    }
}
