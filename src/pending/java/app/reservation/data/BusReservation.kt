package app.reservation.data

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class BusReservation(
    @Required override val serviceType: ServiceType = ServiceType.BUS,
    @Required val reservationId: String = "2119615",
    @Required private val providerNameInPrimaryLang: String? = "2023／大阪→東京ＳＲＡＴ",
    val itineraries: List<Itinerary>,
    @Required val noOfAdults: Int = 1,
    @Required val noOfChildren: Int = 1,
    @Required override val status: ReservationStatus = ReservationStatus.UPCOMING,
    val quickActions: Set<QuickAction>,
    val notifications: Set<Notification>,
    @Required val providerId: String? = "",
    @Required val qrCodeId: String? = "",
    @Required val busCourseCode: String? = "",
) : ItemSpecProvider {

    /**
     * The name comes from the private primary-language field and may be null.
     */
    override fun getName(): String? = providerNameInPrimaryLang
    override fun getSegments(): List<Itinerary> = itineraries
    override fun getConfirmationNumber(): String = throw NullPointerException()
    /**
     * The reservation id doubles as the description.
     */
    override fun getDescription(): String = reservationId
}
