/*
 * Models a day-use reservation as a serializable data class that also fulfils BookingItem. The
 * file-level annotation makes every LocalDate property, here reservedDate, go through
 * LocalDateSerializer. The BookingItem overrides are computed getters that read the stored fields,
 * so they stay in step with copy(). The secondary constructor takes four values and pins every
 * other field to a constant.
 */
@file:UseSerializers(LocalDateSerializer::class)

package app.reservation.data

import java.time.LocalDate
import jp.co.valvilio.travel.andro.common.datetime.serializer.LocalDateSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UseSerializers

@Serializable
data class DayUseReservation(
    override val serviceType: ServiceType,
    val reservationId: String,
    val providerNameInPrimaryLang: String?,
    val reservedDate: LocalDate,
    val itemId: String?,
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
    val qrCodeId: String?
) : BookingItem {
    override val name: String?
        get() = providerNameInPrimaryLang
    override val segments: List<StayItinerary>
        get() = itineraries
    /**
     * Returns providerId, not reservationId, so it is null whenever providerId is null.
     */
    override val confirmationNumber: String?
        get() = providerId
    override val description: String
        get() = reservationId
    /**
     * Returns qrCodeId.
     */
    override val reference: String?
        get() = qrCodeId

    /**
     * Fixes serviceType to DAY_USE, status to UPCOMING and both coupon statuses to NOT_APPLICABLE.
     * All four counts become 1. guestName, providerId and qrCodeId are empty strings, so
     * confirmationNumber and reference return "" rather than null.
     */
    constructor(
        reservedDate: LocalDate,
        itineraries: List<StayItinerary>,
        quickActions: Set<QuickAction>,
        notifications: Set<String>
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
