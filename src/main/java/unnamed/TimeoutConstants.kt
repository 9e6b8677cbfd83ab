/*
 * Holds a 15-second timeout in milliseconds, visible only within this file.
 */
package unnamed

private const val timeoutMillis = 15000.toLong()
