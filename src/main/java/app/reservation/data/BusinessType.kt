package app.reservation.data

/**
 * Kind of bus operator of a bus booking (BusinessTypeSerializer reads it by [code]): a tour bus
 * organised by a travel agent or a scheduled route (highway) bus. The codes are chosen (the tree
 * holds them nowhere).
 */
enum class BusinessType(val code: Int) {
    TOUR(1),
    ROUTE(2),
    /** Booked through an online travel agency (the share text names the agency). */
    OTA(3),
}
