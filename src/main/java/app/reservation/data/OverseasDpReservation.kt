/*
 * Serializable model of one overseas reservation whose service type is OVERSEAS_DP. It meets the
 * OverseasReservation contract through its overridden properties and adds guest counts, room
 * count, guest name, quick actions, notifications and provider details. The secondary constructor
 * takes only the itinerary list and the two sets from the caller and fills every other field with
 * a fixed value.
 */
package app.reservation.data

import kotlinx.serialization.Serializable

/**
 * The plugin builds the serializer from the primary constructor's properties, so any property
 * added there becomes part of the encoded form; the secondary constructor plays no part in
 * decoding.
 */
@Serializable
public data class OverseasDpReservation(
    override val serviceType: ServiceType,
    override val reservationId: String,
    override val providerNameInPrimaryLang: String?,
    override val providerNameInSecondaryLang: String?,
    override val itineraries: List<ReservationRequest>,
    val noOfAdults: Int,
    val noOfChildren: Int,
    val noOfGuest: Int,
    val noOfRooms: Int?,
    val guestName: String?,
    override val status: ReservationStatus,
    val quickActions: Set<QuickAction?>,
    val notifications: Set<String?>,
    override val route: String?,
    val multipleProvider: Boolean?,
    val providerId: String?,
) : OverseasReservation {

    // Reservation filled with fixed sample values; only the collections are supplied.
    public constructor(
        itineraries: List<ReservationRequest>,
        quickActions: Set<QuickAction?>,
        notifications: Set<String?>,
    ) : this(
        serviceType = ServiceType.OVERSEAS_DP,
        reservationId = "RA22460450405483398",
        providerNameInPrimaryLang = "94685[STG]QAsample_\u56fd\u5185_offsite03",
        providerNameInSecondaryLang = "MARINA BAY SANDS",
        itineraries = itineraries,
        noOfAdults = 1,
        noOfChildren = 1,
        noOfGuest = 1,
        noOfRooms = null,
        guestName = "\u3055\u3068\u3046 \u306f\u306a\u3053",
        status = ReservationStatus.UPCOMING,
        quickActions = quickActions,
        notifications = notifications,
        route = "\u6771\u4eac\uff08\u7fbd\u7530\uff09\uff0f\u5927\u962a\uff08\u795e\u6238\uff09",
        multipleProvider = null,
        providerId = "",
    )
}
