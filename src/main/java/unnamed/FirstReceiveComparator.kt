package unnamed

class FirstReceiveComparator<T> : Comparator<ReceiveGroup<T>> {
    override fun compare(o1: ReceiveGroup<T>, o2: ReceiveGroup<T>): Int {
        return compareValues(o2.firstReceive, o1.firstReceive)
    }
}
