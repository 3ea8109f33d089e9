/*
 * Adds a coupon to a cart for a signed-in user. The holder, content URL, cart id and coupon code
 * are fixed at construction, so each call supplies only the user.
 */
package app.network.session

import app.data.TaggedHolder
import app.result.ApiResults
import app.profile.models.UserInfo
import jp.co.valvilio.travel.andro.common.error.TravelError
import reservation.coupon.CouponService

class TokenGuardedCallA(
    private val couponService: TaggedHolder,
    private val contentServiceUrls: String,
    private val cartId: String,
    private val couponCd: String,
) {
    /**
     * @return API結果
     */
    suspend operator fun invoke(
        userinfo: UserInfo?
    ): ApiResults {
        // A null user or a null token returns a Failure before the service is touched.
        val accessToken = userinfo?.accessToken ?: return ApiResults.Failure(
            error = TravelError.Other(
                IllegalArgumentException("accessToken is empty")
            )
        )

        // The cast throws if the holder's secondary value is not a CouponService.
        return (couponService.secondary as CouponService).addCoupon(
            contentUrl = contentServiceUrls,
            cartId = cartId,
            couponCd = couponCd,
            accessToken = accessToken
        )
    }
}
