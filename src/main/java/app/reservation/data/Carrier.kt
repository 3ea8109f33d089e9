package app.reservation.data

/**
 * Airline of a package tour, as the DP screens read it (the car info screen's `agentType`). Written
 * from its callers: the compiled-form switch over it (CarrierSwitchMapping, CarItinerarySection)
 * covers exactly these three constants, in this order.
 */
enum class Carrier {
    ANA,
    JAL,
    OTHER,
}
