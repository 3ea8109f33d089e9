/*
 * Describes a rental car booking as a serializable ReservationItem. The shared properties name,
 * segments and description forward to the provider name, the itineraries and the reservation ID,
 * and a secondary constructor fills the car details with fixed values.
 */
package app.reservation.data

import kotlinx.serialization.Serializable

@Serializable
data class RentalCarReservation(
    override val serviceType: ServiceType,
    override val reservationId: String,
    override val providerNameInPrimaryLang: String?,
    override val itineraries: List<RouteItinerary>,
    override val status: ReservationStatus,
    val carClass: String?,
    val carBodyType: String?,
    val carEnterpriseClass: String?,
    val quickActions: Set<String>,
    val notifications: Set<String>,
    val providerId: String?
) : ReservationItem {
    override val name: String?
        get() =providerNameInPrimaryLang
    override val segments: List<RouteItinerary>
        get() =itineraries
    /**
     * Reading confirmationNumber always throws NullPointerException, so callers of ReservationItem
     * must not read it on this type.
     */
    override val confirmationNumber: String
        get() = throw NullPointerException()
    override val description: String
        get() =reservationId

    /**
     * Takes only itineraries, quick actions and notifications and fills every other field with
     * fixed values. These include the RENTAL_CAR type, UPCOMING status and an empty providerId.
     */
    constructor(

        itineraries: List<RouteItinerary>,
        quickActions: Set<String>,
        notifications: Set<String>) : this(
        serviceType = ServiceType.RENTAL_CAR,
        reservationId = "RC52460516632356787",
        providerNameInPrimaryLang = "[STG][Offsite]あらひらレンタカー（営業所1件）",
        itineraries = itineraries,
        status =ReservationStatus.UPCOMING,
        carClass = "軽",
        carBodyType = "乗用車",
        carEnterpriseClass = "ポテト",
        quickActions =quickActions ,
        notifications =notifications ,
        providerId = ""
    )
}
