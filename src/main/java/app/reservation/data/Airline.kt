package app.reservation.data

/** Declared nowhere in the tree; written from its callers: the package tour's airline, which picks the flight QR endpoint. */
enum class Airline {
    ANA, JAL
}
