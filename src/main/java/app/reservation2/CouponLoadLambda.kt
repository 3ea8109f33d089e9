/*
 * Maps a coupon-load API result to a display state for the collector. A success wraps the loaded
 * CouponLoadState, and a failure becomes an ErrorState carrying the TravelError.
 */
package app.reservation2

import app.result.ApiResults
import app.reservation.ui.ComposeMarker
import app.reservation.ui.CouponLoadedState
import app.reservation.ui.ErrorState
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.reservation.data.CouponLoadState
import kotlinx.coroutines.flow.FlowCollector

/** Coupon load: success → loaded display state (with joined error messages), failure → error state. */
class CouponLoadLambda : suspend (FlowCollector<ComposeMarker>, ApiResults<*, *>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ComposeMarker>, result: ApiResults<*, *>) {
        when (result) {
            is ApiResults.Success<*> -> {
                val response = result.value as CouponLoadState
                // Only the first two status ordinals are handled, and any later one throws
                // NoWhenBranchMatchedException.
                when (response.status.ordinal) {
                    // The first status carries error details to show.
                    0 -> {
                        val errors = response.errors
                        // The response is changed in place before it is wrapped, and errorMsg
                        // becomes null when errors or displayMessage is null.
                        response.errorMsg = errors?.displayMessage?.joinToString("\n")
                        collector.emit(CouponLoadedState(response))
                    }
                    // The second status is wrapped as it stands, leaving errorMsg untouched.
                    1 -> collector.emit(CouponLoadedState(response))
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            is ApiResults.Failure<*> -> collector.emit(ErrorState(result.error as TravelError))
        }
    }
}
