/*
 * Fetches the reservation list for one user. The user's fId is converted to bytes, Base64-encoded
 * and set as the request's fIdSession, and the access token is sent with the request. The outcome
 * is then mapped to ApiResults.
 */
package app.network.session

import app.reservation2.GetReservationListUseCase
import jp.co.valvilio.travel.andro.common.error.TravelError
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import app.profile.models.UserInfo
import app.reservation.data.ReservationList
import app.reservation.data.ReservationListRequestData
import app.result.ApiResults

class FidSessionLookup(
    val task: GetReservationListUseCase,
    val reuse: ReservationListRequestData,
) {
    suspend operator fun invoke(userInfo: UserInfo?): ApiResults<ReservationList, Any> {
        val accessToken = userInfo?.accessToken
        // fId を UTF-8 で Base64 化したものをセッション値として渡す
        @OptIn(ExperimentalEncodingApi::class)
        val sessionId = userInfo?.fId?.toByteArray()?.let { Base64.encode(it) }
        // Both a null and an empty session value are rejected here, so the fetch never runs
        // without one.
        if (accessToken == null || sessionId.isNullOrEmpty()) {
            return ApiResults.Failure(TravelError.Other(IllegalArgumentException("accessToken or fid is empty")))
        }
        // Each call sends reuse with only fIdSession replaced. The fold maps the first branch to
        // Failure and the second to Success.
        return task.couponService.fetchReservations(
            reuse.copy(fIdSession = sessionId),
            accessToken
        ).fold({ ApiResults.Failure(it) }, { ApiResults.Success(it) })
    }
}
