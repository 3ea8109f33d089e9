package app.reservation.data

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class Seats(
    val flightNo: String?,
    val freeInfant: FreeInfantType?,
    val routeNo: RouteType?,
    val seatNo: String?,
    @Required val turnNo: Int? = 1,
    @Required var carrierInfo: CarrierInfo? = null,
    @Required var franchise: String? = null,
) {
    companion object
}
