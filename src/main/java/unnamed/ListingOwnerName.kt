package unnamed

object BOrEaLISexpAnsionClosure9 : (Listing) -> String {
    override fun invoke(key: Listing) = key.ownerName
}
