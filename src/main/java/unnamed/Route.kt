/*
 * Route is one of three fixed values: NETWORK, PRESS or NONE.
 */
package unnamed

enum class Route {
    NETWORK, PRESS, NONE
}
