package app.reservation.data

import java.time.LocalDate
import kotlinx.serialization.Serializable

@Serializable
data class DayUseReservation(
    override val serviceType: ServiceType,
    val reservationId: String,
    val providerNameInPrimaryLang: String?,
    val reservedDate: LocalDate,
    val itemId: String?,
    val itineraries: List<Itinerary>,
    val noOfAdults: Int,
    val noOfChildren: Int,
    val noOfGuest: Int,
    val noOfRooms: Int?,
    val guestName: String?,
    override val status: ReservationStatus,
    val quickActions: Set<ReservationQuickAction>,
    val notifications: Set<ReservationNotification>,
    val hometownTaxCouponStatus: CouponStatus? = null,
    val mobileCouponStatus: CouponStatus? = null,
    val providerId: String?,
    val qrCodeId: String?
) : BookingItem {
    /**
     * The BookingItem members read this type's own fields: confirmationNumber reads providerId,
     * description reads reservationId and reference reads qrCodeId. Renaming or repurposing those
     * fields changes what interface callers see.
     */
    override val name: String?
        get() = providerNameInPrimaryLang
    override val segments: List<Itinerary>
        get() = itineraries
    override val confirmationNumber: String?
        get() = providerId
    override val description: String
        get() = reservationId
    override val reference: String?
        get() = qrCodeId

    /**
     * Sets every field except the four arguments to a fixed value: serviceType DAY_USE, status
     * UPCOMING, one adult, child, guest and room, both coupons NOT_APPLICABLE, and empty
     * guestName, providerId and qrCodeId.
     */
    constructor(
        reservedDate: LocalDate,
        itineraries: List<Itinerary>,
        quickActions: Set<ReservationQuickAction>,
        notifications: Set<ReservationNotification>
    ) : this(
        serviceType = ServiceType.DAY_USE,
        reservationId = "DU01636005",
        providerNameInPrimaryLang = "[STG][SAMPLE]MET_Only_Hotel_01",
        reservedDate = reservedDate,
        itemId = null,
        itineraries = itineraries,
        noOfAdults = 1,
        noOfChildren = 1,
        noOfGuest = 1,
        noOfRooms = 1,
        guestName = "",
        status = ReservationStatus.UPCOMING,
        quickActions = quickActions,
        notifications = notifications,
        hometownTaxCouponStatus = CouponStatus.NOT_APPLICABLE,
        mobileCouponStatus = CouponStatus.NOT_APPLICABLE,
        providerId = "",
        qrCodeId = "",
    )
}
