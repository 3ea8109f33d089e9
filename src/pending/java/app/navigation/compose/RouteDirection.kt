/*
 * Wraps a route string as a NavRoute whose equality and hash code depend only on that string.
 */
package app.navigation.compose

class RouteDirection(
    override val route: String
) : NavRoute {

    /**
     * Reports itself as DirectionImpl.
     */
    override fun toString(): String = "DirectionImpl(route=$route)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RouteDirection) return false

        if (route != other.route) return false

        return true
    }

    override fun hashCode(): Int {
        return route.hashCode()
    }
}
