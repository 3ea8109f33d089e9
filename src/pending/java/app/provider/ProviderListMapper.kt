/*
 * Loads the coupons for the view model's providerId through loadByDuration and turns a successful
 * list into CouponItem entries, each with its own action. It then emits either CouponListLoaded or
 * CouponListError to the collector. A Failure is passed through unchanged between the two steps,
 * so the second when only has to tell success from failure.
 */
package app.provider

import eligibility.isUsable
import jp.co.valvilio.travel.andro.common.error.TravelError
import kotlinx.coroutines.flow.FlowCollector
import model.AcquiredCouponAction
import model.Coupon
import model.CouponDetail
import model.UnusableCouponAction
import model.UsableCouponAction
import repository.CouponRepository
import app.result.ApiResults as ApiResult
import app.profile.models.UserInfo

/**
 * Loads the coupons for the view model's provider and emits them, or the load error, to the collector.
 */
internal class ProviderListMapper(
    private val provider: CouponRepository,
    private val viewModel: ProviderDetailViewModel,
    private val userInfo: UserInfo,
) {
    suspend fun mapTo(collector: FlowCollector<Any?>) {
        val result = provider.loadByDuration(viewModel.providerId).let { couponResult ->
            when (couponResult) {
                is ApiResult.Success<*> -> {
                    // The data is cast to List<Coupon> without a check. An empty list gives an
                    // empty Success and so a CouponListLoaded with no items. isUsable depends only
                    // on userInfo, so usable has the same value for every coupon.
                    ApiResult.Success((couponResult.data as List<Coupon>).map { coupon ->
                        val usable = isUsable(userInfo)
                        // An acquired coupon takes precedence over the user's eligibility
                        val action = when {
                            // For example, an acquired coupon for a user who is not eligible still
                            // gets AcquiredCouponAction. A coupon that is not acquired gets
                            // UsableCouponAction only when usable is true, and
                            // UnusableCouponAction otherwise.
                            coupon.isAcquired -> AcquiredCouponAction
                            usable -> UsableCouponAction
                            else -> UnusableCouponAction
                        }
                        // CouponDetail copies the listed coupon fields unchanged, and the action
                        // chosen above is attached beside it.
                        CouponItem(
                            coupon = CouponDetail(
                                couponTitle = coupon.couponTitle,
                                couponId = coupon.couponId,
                                condition = coupon.condition,
                                amount = coupon.amount,
                                effectiveDateFrom = coupon.effectiveDateFrom,
                                effectiveDateTo = coupon.effectiveDateTo,
                                expirationDateFrom = coupon.expirationDateFrom,
                                expirationDateTo = coupon.expirationDateTo,
                                couponStatus = coupon.couponStatus
                            ),
                            couponDetailsAction = action
                        )
                    })
                }

                is ApiResult.Failure<*> -> couponResult
            }
        }

        // The failure's error is cast to TravelError for CouponListError, so an error of any other
        // type would throw here.
        collector.emit(
            when (result) {
                is ApiResult.Success<*> -> CouponListLoaded(result.data as List<*>)
                is ApiResult.Failure<*> -> CouponListError(result.error as TravelError)
            }
        )
    }
}
