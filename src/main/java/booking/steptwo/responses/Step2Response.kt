/*
 * Models the step-two booking response as one serializable record. It holds stay dates, meal
 * availability, rooming, points, room and plan details, per-room data, coupons, payment and error
 * codes.
 */
package booking.steptwo.responses

import java.time.LocalDate
import jp.co.valvilio.travel.andro.common.datetime.serializer.LocalDateSerializer
import kotlinx.serialization.Serializable

/**
 * The check-in and check-out dates go through LocalDateSerializer because kotlinx.serialization
 * has no built-in serializer for java.time types. Because roomNum has a default, input that lacks
 * it decodes as 0.
 */
@Serializable
data class Step2Response(
    @Serializable(with = LocalDateSerializer::class) val checkinDate: LocalDate,
    @Serializable(with = LocalDateSerializer::class) val checkoutDate: LocalDate,
    val hasBreakfast: MealAvailabilityStatus?,
    val hasDinner: MealAvailabilityStatus?,
    val rooming: RoomingResponse,
    val estimatedPointToEarn: Int,
    val exclTaxPointCalcFlag: Boolean,
    val pointRateAvg: Double,
    val nonTaxedInfo: NonTaxedInfoResponse,
    val roomNum: Int = 0,
    val representative: RepresentativeResponse,
    val member: MemberResponse,
    val plan: PlanResponse?,
    val room: RoomResponse,
    val provider: ProviderResponse,
    val perRooms: List<PerRoomResponse>,
    val coupons: List<CouponResponse>?,
    val payment: PaymentResponse,
    val availablePoint: AvailablePointResponse?,
    val newsletterSubscriptionStatus: NewsletterSubscriptionStatusResponse,
    val errorCodes: List<String>?
)
