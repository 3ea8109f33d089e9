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
    ;

    /** The code the API sends for the carrier (AgentTypeSerializer): the constant's name. */
    val code: String get() = name

    companion object {
        val carriers: List<Carrier> = entries
    }
}
