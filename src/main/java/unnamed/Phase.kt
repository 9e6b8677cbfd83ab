/*
 * Three internal phases; the enum's ordinal order follows this declaration order.
 */
package unnamed

internal enum class Phase {
    MEGALESS,

    PENDING,

    SETTLED,
}
