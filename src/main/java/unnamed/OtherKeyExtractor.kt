/*
 * Returns a log entry's received key as its item key.
 */
package unnamed

internal object OtherKeyExtractor : (LogEntry) -> ItemKey2 {
    override fun invoke(entry: LogEntry) = entry.receivedKey
}
