package app.reservation2

import app.auth.session2.UserRepositoryRef
import app.profile.models.UserInfo
import app.reservation.ui.ComposeMarker
import app.reservation.ui.CouponLoadedState
import app.reservation.ui.CouponRequest
import app.reservation.ui.ErrorState
import app.result.ApiResults
import arrow.core.Either
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.network.common.models.AccessToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

/**
 * Shared by the my-page use cases, written from MyPageViewModel's calls: InProgress first, then the
 * call made with the signed-in user's token, as CouponLoadedState or ErrorState (or as [map] makes them).
 */
internal fun UserRepositoryRef.tokenResult(
    map: (suspend (FlowCollector<ComposeMarker>, ApiResults<*, *>) -> Unit)? = null,
    call: suspend (AccessToken, UserInfo) -> Any?,
): Flow<ComposeMarker> = flow {
    emit(CouponRequest.InProgress)
    val userInfo = userRepository.userInfo.first()
    val token = userInfo?.accessToken
    if (userInfo == null || token == null) {
        emit(ErrorState(TravelError.Other(IllegalArgumentException("accessToken is empty"))))
        return@flow
    }
    val result = call(token, userInfo)
    // A coupon answer goes through the code's own mapping (CouponResponseLambda, CouponLoadLambda, CouponLoadStateMapper).
    if (map != null) {
        return@flow map(this, when (result) {
            is Either.Right<*> -> ApiResults.Success(result.value)
            is Either.Left<*> -> ApiResults.Failure(result.value)
            else -> result as ApiResults<*, *>
        })
    }
    emit(
        when (result) {
            is Either.Right<*> -> CouponLoadedState(result.value)
            is Either.Left<*> -> ErrorState(result.value as TravelError)
            is ApiResults.Success<*> -> CouponLoadedState(result.value)
            is ApiResults.Failure<*> -> ErrorState(result.error as TravelError)
            else -> CouponLoadedState(result)
        }
    )
}
