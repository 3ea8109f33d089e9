package app.reservation.data

/** Leg of a package tour's flights, by its route number (routeNo): the outward route or the return. */
enum class RouteType(val code: Int) {
    Route(1),
    Return(2),
}
