package unnamed

object BOrEaLISexpAnsionClosure9 : (BlockKey) -> String {
    override fun invoke(key: BlockKey) = key.owner
}
