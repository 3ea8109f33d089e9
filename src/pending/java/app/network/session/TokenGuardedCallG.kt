/*
 * Fetches a bus booking through fetchBusBookingCached on the holder's secondary value. The type
 * and booking number are fixed at construction, and the token is read from the user at call time.
 */
package app.network.session

import app.data.TaggedHolder
import app.result.ApiResults
import app.profile.models.UserInfo
import app.reservation.data.ReservationType
import jp.co.valvilio.travel.andro.common.error.TravelError

class TokenGuardedCallG(
    private val busBooking: TaggedHolder,
    private val type: String,
    private val bookingNumber: ReservationType,
) {
    suspend operator fun invoke(
        userinfo: UserInfo?
    ): ApiResults {
        // A null user or a null token returns a Failure without a fetch.
        val accessToken = userinfo?.accessToken ?: return ApiResults.Failure(
            error = TravelError.Other(
                IllegalArgumentException("accessToken is empty")
            )
        )

        // secondary is cast to TaggedHolder, and the cast throws if it holds another type.
        return (busBooking.secondary as TaggedHolder).fetchBusBookingCached(
            type = type,
            bookingNumber = bookingNumber,
            accessToken = accessToken
        )
    }
}
