/*
 * Fetches the coupon apply status through fetchApplyStatus2. It uses the couponService held by an
 * ApiClient, together with a fixed content URL.
 */
package app.network.session

import app.network.api.ApiClient
import app.result.ApiResults
import app.profile.models.UserInfo
import jp.co.valvilio.travel.andro.common.error.TravelError
import reservation.coupon.CouponService

class TokenGuardedCallD(
    private val coupon: ApiClient,
    private val contentServiceUrls: String,
) {
    suspend operator fun invoke(
        userinfo: UserInfo?
    ): ApiResults {
        // A null user or a null token returns a Failure and skips the request.
        val accessToken = userinfo?.accessToken ?: return ApiResults.Failure(
            error = TravelError.Other(
                IllegalArgumentException("accessToken is empty")
            )
        )

        // The cast throws unless couponService is a CouponService.
        return (coupon.couponService as CouponService).fetchApplyStatus2(
            contentUrl = contentServiceUrls,
            accessToken = accessToken
        )
    }
}
