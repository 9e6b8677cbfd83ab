/*
 * Turns a BulkFormatter's formatAbbreviated into a plain Long-to-String function by delegation.
 */
package unnamed

private class CompactCallback(receiver: unnamed.BulkFormatter) : (Long) -> String by (receiver::formatAbbreviated)
