/*
 * Maps each coupon API result to one UI state and emits it. A success becomes a loaded or error
 * state by its status, and a failure becomes an error state.
 */
package app.reservation2

import app.reservation.ui.CouponLoadedState
import app.reservation.ui.ErrorState
import app.result.ApiResults as ApiResult
import app.result.ApiResults.Failure
import app.result.ApiResults.Success
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.reservation.data.CouponLoadState
import kotlinx.coroutines.flow.FlowCollector

class CouponStateMapper : suspend (FlowCollector<Any?>, ApiResult<*>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, it: ApiResult<*>) {
        val tmp0 = when (it) {
            is Success -> {
                val couponLoadState = it.value as CouponLoadState
                // The status is chosen by ordinal: 0 is the error case, 1 is the loaded case, and
                // any other ordinal throws NoWhenBranchMatchedException.
                when (couponLoadState.status.ordinal) {
                    0 -> {
                        // Display messages are joined one per line, so messages A and B give A, a
                        // newline, then B. Missing errors or messages give an empty string, which
                        // is also written back to errorMsg.
                        val showErrorMsgs = couponLoadState.errors?.displayMessage?.joinToString(separator = "\n") ?: ""
                        couponLoadState.errorMsg = showErrorMsgs
                        ErrorState(TravelError.Other(Error(showErrorMsgs)))
                    }
                    1 -> CouponLoadedState(couponLoadState)
                    else ->
                        throw NoWhenBranchMatchedException()
                }
            }
            is Failure -> {
                // The failure's error must be a TravelError, or the cast throws.
                val travelError = it.error as TravelError
                ErrorState(travelError)
            }
            else ->
                throw NoWhenBranchMatchedException()
        }
        collector.emit(tmp0)
    }
}
