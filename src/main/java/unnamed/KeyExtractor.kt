/*
 * Returns a scale entry's owner field as its item key.
 */
package unnamed

internal object KeyExtractor : (ScaleEntry) -> ItemKey2 {
    override fun invoke(entry: ScaleEntry) = entry.owner
}
