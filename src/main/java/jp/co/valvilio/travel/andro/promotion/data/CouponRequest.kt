package jp.co.valvilio.travel.andro.promotion.data

import kotlinx.serialization.Serializable

/**
 * Class of request which are required for checking available promotion binding to plans
 */
@Serializable
class CouponRequest(
    val providerId: Long,
    val checkinDate: String,
    val checkoutDate: String,
    val roomNum: Int,
    val adultNum: Int,
    val childNum: Int?,
    val memberPrefectureCode: Int?,
    val plans: List<CouponPlanRequest>,
)
