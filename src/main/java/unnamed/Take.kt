/*
 * Three outcomes: Empty carries no data, while Stranded and Taken each carry a Long count.
 */
package unnamed

sealed class Take {
    object Empty : Take()
    class Stranded(val stranded: Long) : Take()
    class Taken(val count: Long) : Take()
}
