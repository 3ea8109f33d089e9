/*
 * Serializable seat assignment for a flight; free-infant and route use custom serializers, while
 * turnNo, carrierInfo and franchise must appear in input despite their defaults.
 */
package app.reservation.data

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class Seats(
    val flightNo: String?,
    @Serializable(with = FreeInfantTypeSerializer::class) val freeInfant: FreeInfantType?,
    @Serializable(with = RouteNoTypeSerializer::class) val routeNo: RouteType?,
    val seatNo: String?,
    @Required val turnNo: Int? = 1,
    @Required var carrierInfo: CarrierInfo? = null,
    @Required var franchise: String? = null,
) {
    companion object
}
