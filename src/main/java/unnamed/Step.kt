/*
 * Sealed step over an entry group: the whole group, a start/end range, or a label.
 */
package unnamed

sealed class Step {

    class Whole(val entry: EntryGroup) : Step()

    class Range(val entry: EntryGroup, val start: Long, val end: Long) : Step()

    class Named(val entry: EntryGroup, val label: String) : Step()
}
