/*
 * Models a JRDP reservation as a serializable ReservationItem. The interface members (service
 * type, id, primary-language provider name, itineraries, status and route) are overridden by
 * constructor properties, and guest and room counts, quick actions, notifications and provider
 * fields sit beside them. The three-argument constructor fixes every other field, so instances
 * built that way differ only in itineraries, quick actions and notifications.
 */
package app.reservation.data

import kotlinx.serialization.Serializable

@Serializable
data class JrdpReservation(
    override val serviceType: ServiceType,
    override val reservationId: String,
    override val providerNameInPrimaryLang: String?,
    val providerNameInSecondaryLang: String?,
    override val itineraries: List<JRItinerary>,
    val noOfAdults: Int,
    val noOfChildren: Int,
    val noOfGuest: Int,
    val noOfRooms: Int?,
    override val status: ReservationStatus,
    val quickActions: Set<QuickAction>,
    val notifications: Set<String>,
    override val route: String?,
    val multipleProvider: Boolean?,
    val providerId: String?,
    val externalId: String
) : ReservationItem {
    /**
     * The fixed values are service type JRDP, status UPCOMING, one adult, one child, one guest and
     * two rooms, with multipleProvider true and an empty providerId and externalId.
     */
    constructor(
        itineraries: List<JRItinerary>,
        quickActions: Set<QuickAction>,
        notifications: Set<String>
    ) : this(
        ServiceType.JRDP,
        "RA22460450405483398",
        "94685[STG]QAsaka_国内_offsite03",
        "MARINA BAY SANDS",
        itineraries,
        1,
        1,
        1,
        2,
        ReservationStatus.UPCOMING,
        quickActions,
        notifications,
        "東京（羽田）／大阪（神戸）",
        true,
        "",
        ""
    )

    // This reservation type has no value for it; reading it always throws.
    override val description: String
        get() = throw NullPointerException()

    /**
     * The text starts with JRDPReservation, spelled with capital letters unlike the class name, so
     * anything matching on this output must use that spelling.
     */
    override fun toString(): String =
        "JRDPReservation(serviceType=$serviceType, reservationId=$reservationId, " +
            "providerNameInPrimaryLang=$providerNameInPrimaryLang, " +
            "providerNameInSecondaryLang=$providerNameInSecondaryLang, itineraries=$itineraries, " +
            "noOfAdults=$noOfAdults, noOfChildren=$noOfChildren, noOfGuest=$noOfGuest, noOfRooms=$noOfRooms, " +
            "status=$status, quickActions=$quickActions, notifications=$notifications, route=$route, " +
            "multipleProvider=$multipleProvider, providerId=$providerId, externalId=$externalId)"
}
