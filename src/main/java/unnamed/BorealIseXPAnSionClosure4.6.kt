package unnamed

internal class BorealIseXPAnSionClosure4(
	private val value: Long
) : (ChipListing) -> Boolean {

	override fun invoke(it: ChipListing): Boolean {
		return it.chipListingId == value
	}
}
