/*
 * Describes a domestic DP reservation as a serializable ReservationItem; the file-level annotation
 * makes reservedDate, its LocalDate property, use LocalDateSerializer.
 */
@file:UseSerializers(LocalDateSerializer::class)

package app.reservation.data

import java.time.LocalDate
import kotlinx.serialization.Required
import kotlinx.serialization.Serializable
import kotlinx.serialization.UseSerializers
import jp.co.valvilio.travel.andro.common.datetime.serializer.LocalDateSerializer

@Serializable
data class DomesticDpReservation(
    @Required override val serviceType: ServiceType = ServiceType.DOMESTIC_DP,
    @Required override val reservationId: String = "RA22460450405483398",
    @Required override val providerNameInPrimaryLang: String? = "94685[STG]QAsample_国内_offsite03",
    @Required val providerNameInSecondaryLang: String? = "MARINA BAY SANDS",
    val reservedDate: LocalDate,
    override val itineraries: List<DefaultAirItinerary>,
    @Required val noOfAdults: Int = 1,
    @Required val noOfChildren: Int = 1,
    @Required val noOfGuest: Int = 1,
    @Required val noOfRooms: Int? = null,
    @Required override val status: ReservationStatus = ReservationStatus.UPCOMING,
    val quickActions: Set<QuickAction>,
    val notifications: Set<String>,
    @Required override val route: String? = "東京（羽田）／大阪（神戸）",
    @Required val multipleProvider: Boolean? = true,
    @Required val providerId: String? = "",
) : ReservationItem
