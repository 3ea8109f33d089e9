/*
 * Builds one coupon result for a single offer plan and emits it to the collector. An undated
 * search short-circuits to a Success with empty lists and an inactive sale, without calling the
 * API. A dated search passes the dates, room and guest counts, and the user's membership
 * prefecture and token to getCouponList, then drops plans whose coupon list is empty. Failures
 * from the API pass through untouched.
 */
package analytics2

import app.profile.models.UserInfo
import jp.co.valvilio.travel.andro.promotion.data.CouponCampaignInfos
import jp.co.valvilio.travel.andro.promotion.data.CouponOfferPlan
import jp.co.valvilio.travel.andro.promotion.data.PromotionApiClient
import jp.co.valvilio.travel.andro.promotion.data.SuperSaleInfo
import jp.co.valvilio.travel.andro.search.data.SearchData
import jp.co.valvilio.travel.andro.search.data.isDated
import jp.co.valvilio.travel.andro.search.data.kidsCount
import app.result.ApiResults as ApiResult
import app.result.ApiResults.Failure
import app.result.ApiResults.Success
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the coupon campaigns for the plan; undated searches get an empty result,
 * and plans without coupons are left out.
 */
suspend fun FlowCollector<ApiResult<*, *>>.couponListLambda(
    userInfo: UserInfo?,
    searchData: SearchData,
    promotionApi: PromotionApiClient,
    userId: Long,
    couponOfferPlan: CouponOfferPlan,
) {
    val result =
        if (!searchData.isDated()) {
            Success(
                CouponCampaignInfos(
                    emptyList(),
                    emptyList(),
                    SuperSaleInfo(emptyList(), false),
                ),
            )
        } else {
            val api = promotionApi
            // A null date here throws IllegalArgumentException out of the collector rather than
            // emitting a Failure.
            val checkInDate = searchData.checkInDate ?: throw IllegalArgumentException("Required value was null.")
            val checkOutDate = searchData.checkOutDate ?: throw IllegalArgumentException("Required value was null.")
            val numberOfRooms = searchData.guests.nRooms
            val numberOfAdults = searchData.guests.nAdults
            val numberOfKids = searchData.guests.kidsCount
            // Guests reach this branch too, and their prefecture and token are then passed as
            // null.
            val prefectureCode = userInfo?.membership?.prefectureCode
            val offerPlans = listOf(couponOfferPlan)
            val userToken = userInfo?.accessToken
            // Example: if the response holds three plans with 2, 0 and 1 coupons, only the first
            // and third are kept, and the rest of the response is copied as is.
            when (
                val response = api.getCouponList(
                    userId,
                    checkInDate,
                    checkOutDate,
                    numberOfRooms,
                    numberOfAdults,
                    numberOfKids,
                    prefectureCode,
                    offerPlans,
                    userToken,
                )
            ) {
                is Success -> Success(
                    response.value.copy(
                        planCouponList = response.value.planCouponList.filter { it.coupons.isNotEmpty() },
                    ),
                )
                is Failure -> response
            }
        }
    emit(result)
}
