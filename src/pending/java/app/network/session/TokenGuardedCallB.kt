/*
 * Adds a coupon to a cart through addCoupon2. It takes its service from a MultiRoleHolder's second
 * value, and fixes the URL, cart id and coupon code at construction.
 */
package app.network.session

import app.data.MultiRoleHolder
import app.result.ApiResults
import app.profile.models.UserInfo
import jp.co.valvilio.travel.andro.common.error.TravelError
import reservation.coupon.CouponService

class TokenGuardedCallB(
    private val couponService: MultiRoleHolder,
    private val contentServiceUrls: String,
    private val cartId: String,
    private val couponCd: String,
) {
    suspend operator fun invoke(
        userinfo: UserInfo?
    ): ApiResults {
        // A missing user or token yields a Failure, and no request is made.
        val accessToken = userinfo?.accessToken ?: return ApiResults.Failure(
            error = TravelError.Other(
                IllegalArgumentException("accessToken is empty")
            )
        )

        // The cast throws unless second holds a CouponService.
        return (couponService.second as CouponService).addCoupon2(
            contentUrl = contentServiceUrls,
            cartId = cartId,
            couponCd = couponCd,
            accessToken = accessToken
        )
    }
}
