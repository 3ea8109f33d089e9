package app.reservation.data

import java.time.LocalDate
import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class DomesticDpReservation(
    @Required override val serviceType: ServiceType = ServiceType.DOMESTIC_DP,
    @Required override val reservationId: String = "RA22460450405483398",
    @Required override val providerNameInPrimaryLang: String? = "94685[STG]QAsample_国内_offsite03",
    @Required override val providerNameInSecondaryLang: String? = "MARINA BAY SANDS",
    override val reservedDate: LocalDate,
    override val itineraries: List<Itinerary>,
    @Required override val noOfAdults: Int = 1,
    @Required override val noOfChildren: Int = 1,
    @Required override val noOfGuest: Int = 1,
    @Required override val noOfRooms: Int? = null,
    @Required override val status: ReservationStatus = ReservationStatus.UPCOMING,
    override val quickActions: Set<QuickAction>,
    override val notifications: Set<String>,
    @Required override val route: String? = "東京（羽田）／大阪（神戸）",
    @Required override val multipleProvider: Boolean? = true,
    @Required override val providerId: String? = "",
) : ReservationItem
