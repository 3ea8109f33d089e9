package app.booking.model

import jp.co.valvilio.travel.andro.common.datetime.StableLocalDate
import jp.co.valvilio.travel.andro.profile.common.models.MemberRank

/**
 * Represents a single booking detail (room, plan, etc.).
 * Instances are held in the BookingStepTwo.bookingDetails list.
 */
data class BookingDetail(
    val checkinDate: StableLocalDate?,
    val checkoutDate: StableLocalDate?,
    val hasBreakfast: Boolean,
    val hasDinner: Boolean,
    val earningPoint: Int,
    val roomCount: Int,
    val guestOptions: GuestOptions,
    val representative: GuestRepresentative,
    val memberInfo: MemberInfo,
    val planInfo: PlanInfo?,
    val roomInfo: RoomInfo,
    val providerInfo: ProviderInfo,
    val roomDetails: List<RoomDetail>,
    val availableCoupons: ArrayList<CouponInfo>?,
    val paymentInfo: PaymentInfo,
    val availablePoint: AvailablePoint?,
    val newsletterPreferences: NewsletterPreferences,
    val memberRank: MemberRank?,
    val errorCodes: List<String>
)
