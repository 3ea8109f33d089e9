/*
 * Serializable reservation record for an overseas air booking that also acts as an Itinerary. The
 * Itinerary members map onto its own fields: name reads providerNameInPrimaryLang, segments reads
 * itineraries, and confirmationNumber reads reservationId.
 */
package app.reservation.data

import kotlinx.serialization.Serializable

@Serializable
public data class OverseasAirReservation(
    public override val serviceType: ServiceType,
    public val reservationId: String,
    public val providerNameInPrimaryLang: String?,
    public val itineraries: List<Itinerary>,
    public val noOfAdults: Int,
    public val noOfChildren: Int,
    public val guestName: String?,
    public override val status: ReservationStatus,
    public val quickActions: Set<String>,
    public val notifications: Set<String>,
    public val providerId: String?,
    public val reservedSkyrepNo: String?
) : Itinerary {
    /**
     * Takes only the itineraries and the two string sets. It fills every other field with fixed
     * values: service type OVERSEAS_AIR, one adult, one child, status UPCOMING, and empty strings
     * for guest name, provider id and skyrep number.
     */
    public constructor(itineraries: List<Itinerary>, quickActions: Set<String>, notifications: Set<String>) : this(
        ServiceType.OVERSEAS_AIR,
        "RA22460450405483398",
        "94685[STG]QAsaka_\u56fd\u5185_offsite03",
        itineraries,
        1,
        1,
        "",
        ReservationStatus.UPCOMING,
        quickActions,
        notifications,
        "",
        ""
    )

    public override val name: String?
        get() = providerNameInPrimaryLang

    /**
     * Returns the same list as itineraries, viewed as a list of nullable items.
     */
    public override val segments: List<Itinerary?>
        get() = itineraries

    public override val confirmationNumber: String
        get() = reservationId

    public override val description: String
        get() = throw NullPointerException()
}
