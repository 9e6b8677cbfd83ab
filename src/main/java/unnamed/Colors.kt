/*
 * Declares a file-private, fully opaque gray ARGB color packed into an Int.
 */
package unnamed

private const val GRAY = 0xFFAAAAAA.toInt()
