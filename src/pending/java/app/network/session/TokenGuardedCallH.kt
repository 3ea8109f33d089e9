/*
 * Fetches a bus booking through an ApiClient held as the first value of a MultiRoleHolder. The
 * type and booking number are set at construction, and the access token is taken from each call's
 * user.
 */
package app.network.session

import app.data.MultiRoleHolder
import app.network.api.ApiClient
import app.result.ApiResults
import app.profile.models.UserInfo
import app.reservation.data.ReservationType
import jp.co.valvilio.travel.andro.common.error.TravelError

class TokenGuardedCallH(
    private val busBooking: MultiRoleHolder,
    private val type: String,
    private val bookingNumber: ReservationType,
) {
    suspend operator fun invoke(
        userinfo: UserInfo?
    ): ApiResults {
        // Missing user or token data returns a Failure, and no request is made.
        val accessToken = userinfo?.accessToken ?: return ApiResults.Failure(
            error = TravelError.Other(
                IllegalArgumentException("accessToken is empty")
            )
        )

        // The cast throws unless first holds an ApiClient.
        return (busBooking.first as ApiClient).fetchBusBooking(
            type = type,
            bookingNumber = bookingNumber,
            accessToken = accessToken
        )
    }
}
