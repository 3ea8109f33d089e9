/*
 * Holds one bus booking as a serializable record and exposes it through the BookingItem members,
 * which are getters over the stored fields rather than separate state. The @Required marks keep
 * each defaulted property mandatory in decoded input, so the defaults apply only when the class is
 * built in code.
 */
package app.reservation.data

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class BusReservation(
    @Required override val serviceType: ServiceType = ServiceType.BUS,
    @Required val reservationId: String = "2119615",
    @Required private val providerNameInPrimaryLang: String? = "2023／大阪→東京ＳＲＡＴ",
    val itineraries: List<RouteItinerary>,
    @Required val noOfAdults: Int = 1,
    @Required val noOfChildren: Int = 1,
    @Required override val status: ReservationStatus = ReservationStatus.UPCOMING,
    val quickActions: Set<QuickAction>,
    val notifications: Set<String>,
    @Required val providerId: String? = "",
    @Required val qrCodeId: String? = "",
    @Required val busCourseCode: String? = "",
) : BookingItem {

    override val name: String? get() = providerNameInPrimaryLang
    override val segments: List<RouteItinerary> get() = itineraries
    override val confirmationNumber: String get() = throw NullPointerException()
    /**
     * The description carries the reservation id, while the provider name is exposed as the name.
     */
    override val description: String get() = reservationId

    /** The QR code of the ride (the list's QR sheet). */
    override val reference: String? get() = qrCodeId
}
