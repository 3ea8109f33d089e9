/*
 * Models an overseas hotel booking as a serializable BookingItem. Each element of the stay list is
 * encoded and decoded through StayTypeSelector, and dates go through LocalDateSerializer. The
 * BookingItem properties are mapped onto the booking's own fields. The secondary constructor sets
 * every field except the date, itineraries, quick actions and notifications to fixed values.
 */
@file:UseSerializers(LocalDateSerializer::class)

package app.reservation.data

import java.time.LocalDate
import jp.co.valvilio.travel.andro.common.datetime.serializer.LocalDateSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UseSerializers

@Serializable
data class OverseasHotelReservation(
    override val serviceType: ServiceType,
    val reservationId: String,
    val providerNameInPrimaryLang: String?,
    val providerNameInSecondaryLang: String?,
    val reservedDate: LocalDate,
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

    /**
     * The fixed values are type OVERSEAS_HOTEL and status UPCOMING, one adult, one child, one
     * guest and one room, and NOT_APPLICABLE for both coupon statuses. Guest name, provider id and
     * QR code id are empty strings, so reference and confirmationNumber return empty strings, not
     * null.
     */
    constructor(
        reservedDate: LocalDate,
        itineraries: List<StayItinerary>,
        quickActions: Set<QuickAction>,
        notifications: Set<String>
    ) : this(
        serviceType = ServiceType.OVERSEAS_HOTEL,
        reservationId = "RA22460450405483398",
        providerNameInPrimaryLang = "94685[STG]QAsaka_国内_offsite03",
        providerNameInSecondaryLang = "MARINA BAY SANDS",
        reservedDate = reservedDate,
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
        qrCodeId = ""
    )

    /**
     * The interface fields are renamed, not computed: description is the reservation id, reference
     * the QR code id, confirmationNumber the provider id and name the primary-language provider
     * name only.
     */
    override val description: String?
        get() = reservationId
    override val reference: String?
        get() = qrCodeId
    override val confirmationNumber: String?
        get() = providerId
    override val name: String?
        get() = providerNameInPrimaryLang
    /**
     * Returns the same list object as itineraries, so segment order is exactly the order the list
     * holds.
     */
    override val segments: List<StayItinerary>
        get() = itineraries
}
