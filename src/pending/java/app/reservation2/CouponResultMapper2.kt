/*
 * Maps a coupon API result to a state and emits it. A failure or a FAIL status becomes ErrorState,
 * and UNAVAILABLE becomes CouponLoadedState.
 */
package app.reservation2

import app.result.ApiResults
import app.reservation.ui.CouponLoadedState
import app.reservation.ui.ErrorState
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.reservation.data.CouponLoadState
import ze.m_2

class CouponResultMapper2 {
    suspend operator fun invoke(collector: m_2<Any?>, result: ApiResults.Result2) {
        val state: Any
        when (result) {
            is ApiResults.Failure -> state = ErrorState(result.error)
            is ApiResults.Success -> {
                val value =  result.value
                val loadState = value as CouponLoadState
                when (loadState.status) {
                    CouponStatus.FAIL -> {
                        // Display messages are joined one per line, with an empty string when
                        // errors or messages are null. The text is also stored on the load state
                        // before it is wrapped as an error.
                        val errorMessage = loadState.errors?.displayMessage?.joinToString("\n") ?: ""
                        loadState.errorMsg = errorMessage
                        state = ErrorState(TravelError.Other(Error(errorMessage)))
                    }
                    CouponStatus.UNAVAILABLE -> {
                        state = CouponLoadedState(loadState)
                    }
                }
            }
        }
        collector.emit(state)
    }
}
