/*
 * Models a domestic stay reservation and exposes it as a BookingItem by mapping the interface's
 * segments, description, reference, name and confirmation number onto its own fields; each stay
 * itinerary in the list is serialized through StayTypeSelector.
 */
package app.reservation.data

import kotlinx.serialization.Serializable

@Serializable
data class DomesticReservation(
    override val serviceType: ServiceType,
    val reservationId: String,
    val providerNameInPrimaryLang: String?,
    val itineraries: List<@Serializable(with = StayTypeSelector::class) StayItinerary>,
    val noOfAdults: Int,
    val noOfChildren: Int,
    val noOfGuest: Int,
    val noOfRooms: Int?,
    val guestName: String?,
    override val status: ReservationStatus,
    val quickActions: Set<QuickAction>,
    val notifications: Set<String>,
    val hometownTaxCouponStatus: CouponStatus? = null,
    val mobileCouponStatus: CouponStatus? = null,

    val providerId: String?,
    val qrCodeId: String?,
    val rmpUrl: String?,
    val targetUrl: String?
): BookingItem {
    /**
     * Fills every field except the three arguments with fixed values: DOMESTIC service, UPCOMING
     * status, one adult, child and guest, null room count, an APPLICABLE hometown tax coupon, no
     * mobile coupon and empty strings for the last four fields.
     */
    constructor(
        itineraries: List<StayItinerary>,
        quickActions: Set<QuickAction>,
        notifications: Set<String>,
    ) : this(
        ServiceType.DOMESTIC,
        "RA22460450405483398",
        "【ステージング】ホテルオオサカ１６",
        itineraries,
        1,
        1,
        1,
        null,
        "やまだ てすと",
        ReservationStatus.UPCOMING,
        quickActions,
        notifications,
        CouponStatus.APPLICABLE,
        null,
        "",
        "",
        "",
        ""
    )

    override val segments: List<StayItinerary> get() = itineraries
    override val description: String? get() = reservationId
    /**
     * These getters have no backing fields and read the constructor properties on each access, so
     * with the three-argument constructor both reference and confirmationNumber yield empty
     * strings.
     */
    override val reference: String? get() = qrCodeId
    override val name: String? get() = providerNameInPrimaryLang
    override val confirmationNumber: String? get() = providerId
}
